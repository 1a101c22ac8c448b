// Stand-in for Minecraft 1.7.10's Tessellator: keeps each drawn batch (mode, vertices with UVs); draws nothing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {

	/** Host part: a drawn batch; each vertex is x, y, z and, when given, u, v. */
	public static class Batch {
		public final int mode;
		public final List<double[]> vertices = new ArrayList<double[]>();

		Batch(int mode) {
			this.mode = mode;
		}
	}

	/** instance */
	public static final Tessellator field_78398_a = new Tessellator();

	/** Host part: the batches drawn so far. */
	public final List<Batch> batches = new ArrayList<Batch>();
	private Batch current;

	/** startDrawing */
	public void func_78371_b(int mode) {
		current = new Batch(mode);
	}

	/** startDrawingQuads */
	public void func_78382_b() {
		func_78371_b(GL11.GL_QUADS);
	}

	/** setColorRGBA_F */
	public void func_78369_a(float red, float green, float blue, float alpha) {
	}

	/** setBrightness */
	public void func_78380_c(int brightness) {
	}

	/** addVertex */
	public void func_78377_a(double x, double y, double z) {
		current.vertices.add(new double[] { x, y, z });
	}

	/** addVertexWithUV */
	public void func_78374_a(double x, double y, double z, double u, double v) {
		current.vertices.add(new double[] { x, y, z, u, v });
	}

	/** draw */
	public int func_78381_a() {
		batches.add(current);
		current = null;
		return 0;
	}
}
