// Stand-in for Minecraft 1.7.10's Blocks: air.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {

	/** air */
	public static final Block field_150350_a = new Block("air", Material.air, 0);
}
