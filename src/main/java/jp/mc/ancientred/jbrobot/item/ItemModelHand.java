/*
 * Item with two variants chosen by metadata, left (0) and right (1), each with its own
 * ModelRobotHand instance, icon and display-name suffix, and no action handler. Icons are only set
 * by func_94581_a, so it must run before func_77617_a can return a non-null right icon.
 */
package jp.mc.ancientred.jbrobot.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import jp.mc.ancientred.jbrobot.model.technesample.ModelRobotHand;
import jp.mc.ancientred.jointblock.api.IJBModelItem;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class ItemModelHand extends Item implements IJBModelItem{

    /**
     * Only 1 counts as right anywhere in this class; any other value, such as 5, falls back to the
     * left model, icon and name.
     */
    public static final int ITEM_META_LEFT = 0;
    public static final int ITEM_META_RIGHT = 1;

    public ItemModelHand() {
        super();
        this.func_77656_e(0);
        this.func_77627_a(true);
    }

    @Override
    public IJBModel getIJBModel(int meta) {
        switch(meta){
        case ITEM_META_RIGHT: return ModelRobotHand.instanceRight;
        case ITEM_META_LEFT : return ModelRobotHand.instanceLeft;
        default: return ModelRobotHand.instanceLeft;
        }
    }

    @Override
    public IJBActionHandler getIJBActionHandler(int meta) {
        return null;
    }

    @Override
    public double getRenderExpand() {
        return 0;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, ITEM_META_LEFT));
        list.add(new ItemStack(item, 1, ITEM_META_RIGHT));
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        // Base name and side word are joined with no separator, so any space must come from the
        // translations; metadata 1 appends jbrobot.right and every other value appends
        // jbrobot.left.
        return StatCollector.func_74838_a(this.func_77658_a()+".name")
                +StatCollector.func_74838_a(
                        stack.func_77960_j() == ITEM_META_RIGHT ?
                        "jbrobot.right" : "jbrobot.left");
    }

    /**
     * Stays null until func_94581_a registers jbrobot:handmodel_r.
     */
    private IIcon rightIcon;

    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        rightIcon = iconRegister.func_94245_a("jbrobot:handmodel_r");
        this.field_77791_bV = iconRegister.func_94245_a(this.func_111208_A());
    }

    @Override
    public IIcon func_77617_a(int meta) {
        switch(meta){
        case ITEM_META_RIGHT: return rightIcon;
        default: return this.field_77791_bV;
        }
    }

    @Override
    public boolean doesSneakBypassUse(World world, int x, int y, int z, EntityPlayer player) {
        return true;
    }
}
