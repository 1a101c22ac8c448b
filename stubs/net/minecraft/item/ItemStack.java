// Stand-in for Minecraft 1.7.10's ItemStack: an item or block, a size and a damage value.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack {

	/** Host part: what the stack holds. */
	public final Item item;
	public final Block block;
	public final int stackSize;
	private final int damage;

	public ItemStack(Item item) {
		this(item, 1, 0);
	}

	public ItemStack(Item item, int size, int damage) {
		this(item, null, size, damage);
	}

	public ItemStack(Block block, int size, int damage) {
		this(null, block, size, damage);
	}

	private ItemStack(Item item, Block block, int size, int damage) {
		this.item = item;
		this.block = block;
		this.stackSize = size;
		this.damage = damage;
	}

	/** getItemDamage */
	public int func_77960_j() {
		return damage;
	}

	/** Host part: the item's display name, or the block's name. */
	public String getDisplayName() {
		return item != null ? item.func_77653_i(this) : block.name;
	}
}
