// Stand-in for Minecraft 1.7.10's ModelRenderer: keeps its boxes; render counts and keeps its scale, draws nothing.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {

	/** mirror */
	public boolean field_78809_i;
	/** rotateAngleX, rotateAngleY, rotateAngleZ */
	public float field_78795_f, field_78796_g, field_78808_h;
	/** Host part: boxes as x, y, z, width, height, depth, u, v; renders and the last scale. */
	public final List<float[]> boxes = new ArrayList<float[]>();
	public int renderCount;
	public float lastScale;
	private final ModelBase model;
	private final String name;
	private int textureU, textureV;

	public ModelRenderer(ModelBase model, int u, int v) {
		this(model, (String) null);
		textureU = u;
		textureV = v;
	}

	public ModelRenderer(ModelBase model, String name) {
		this.model = model;
		this.name = name;
		model.boxList.add(this);
	}

	/** addBox */
	public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) {
		boxes.add(new float[] { x, y, z, width, height, depth, textureU, textureV });
		return this;
	}

	/** addBox with a name: its texture offset is the model's "part.box" one */
	public ModelRenderer func_78786_a(String box, float x, float y, float z, int width, int height, int depth) {
		int[] uv = model.textureOffsets.get(name + "." + box);
		boxes.add(new float[] { x, y, z, width, height, depth, uv[0], uv[1] });
		return this;
	}

	/** setRotationPoint */
	public void func_78793_a(float x, float y, float z) {
	}

	/** setTextureSize */
	public ModelRenderer func_78787_b(int width, int height) {
		return this;
	}

	/** render */
	public void func_78785_a(float scale) {
		renderCount++;
		lastScale = scale;
	}
}
