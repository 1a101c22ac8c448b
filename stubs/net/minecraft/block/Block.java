// Stand-in for Minecraft 1.7.10's Block: material, hardness (negative: unbreakable), step sound; air is id 0.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class Block {

	public static class SoundType {

		private final String name;
		private final float volume;
		private final float pitch;

		public SoundType(String name, float volume, float pitch) {
			this.name = name;
			this.volume = volume;
			this.pitch = pitch;
		}

		/** the step sound's name */
		public String func_150498_e() {
			return "step." + name;
		}

		/** volume */
		public float func_150497_c() {
			return volume;
		}

		/** pitch */
		public float func_150494_d() {
			return pitch;
		}
	}

	private static int nextId = 1;

	/** Host part: the block's name. */
	public final String name;
	private final Material material;
	private final float hardness;
	private final int id;
	/** step sound */
	public SoundType field_149762_H = new SoundType("stone", 1.0F, 1.0F);

	public Block(String name, Material material, float hardness) {
		this.name = name;
		this.material = material;
		this.hardness = hardness;
		this.id = material == Material.air ? 0 : nextId++;
	}

	/** getMaterial */
	public Material func_149688_o() {
		return material;
	}

	/** getBlockHardness */
	public float func_149712_f(World world, int x, int y, int z) {
		return hardness;
	}

	/** getIdFromBlock */
	public static int func_149682_b(Block block) {
		return block.id;
	}

	/** dropBlockAsItem: the world keeps the drop. */
	public void func_149697_b(World world, int x, int y, int z, int meta, int fortune) {
		world.drops.add(new ItemStack(this, 1, meta));
	}
}
