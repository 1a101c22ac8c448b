// Stand-in for Minecraft 1.7.10's Material: air is not solid, rock is.
package net.minecraft.block.material;

public class Material {

	public static final Material air = new Material(false);
	public static final Material rock = new Material(true);

	private final boolean solid;

	private Material(boolean solid) {
		this.solid = solid;
	}

	/** isSolid */
	public boolean func_76220_a() {
		return solid;
	}
}
