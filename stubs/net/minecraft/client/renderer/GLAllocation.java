// Stand-in for Minecraft 1.7.10's GLAllocation: display lists from GL.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GLAllocation {

	/** generateDisplayLists */
	public static int func_74526_a(int count) {
		return GL11.glGenLists(count);
	}
}
