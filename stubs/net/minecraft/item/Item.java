// Stand-in for Minecraft 1.7.10's Item (with Forge's doesSneakBypassUse): names, icon, tab and sub-items.
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item {

	/** itemIcon */
	protected IIcon field_77791_bV;
	private String unlocalizedName;
	private String textureName;
	private CreativeTabs tab;

	/** setUnlocalizedName */
	public Item func_77655_b(String name) {
		unlocalizedName = name;
		return this;
	}

	/** setTextureName */
	public Item func_111206_d(String name) {
		textureName = name;
		return this;
	}

	/** setCreativeTab */
	public Item func_77637_a(CreativeTabs tab) {
		this.tab = tab;
		return this;
	}

	/** Host part: the item's creative tab. */
	public CreativeTabs getCreativeTab() {
		return tab;
	}

	/** setMaxDamage */
	public Item func_77656_e(int maxDamage) {
		return this;
	}

	/** setHasSubtypes */
	public Item func_77627_a(boolean hasSubtypes) {
		return this;
	}

	/** getSubItems: one of damage 0 */
	public void func_150895_a(Item item, CreativeTabs tab, List list) {
		list.add(new ItemStack(item, 1, 0));
	}

	/** the display name of a stack */
	public String func_77653_i(ItemStack stack) {
		return StatCollector.func_74838_a(func_77658_a() + ".name");
	}

	/** getUnlocalizedName */
	public String func_77658_a() {
		return "item." + unlocalizedName;
	}

	/** registerIcons */
	public void func_94581_a(IIconRegister register) {
		field_77791_bV = register.func_94245_a(func_111208_A());
	}

	/** the icon of a damage value */
	public IIcon func_77617_a(int damage) {
		return field_77791_bV;
	}

	/** getIconString */
	protected String func_111208_A() {
		return textureName;
	}

	/** addInformation: the tooltip lines */
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
	}

	public boolean doesSneakBypassUse(World world, int x, int y, int z, EntityPlayer player) {
		return false;
	}
}
