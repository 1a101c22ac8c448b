// Stand-in for Minecraft 1.7.10's MathHelper: square roots and floor.
package net.minecraft.util;

public class MathHelper {

	/** sqrt of a double */
	public static float func_76133_a(double value) {
		return (float) Math.sqrt(value);
	}

	/** sqrt of a float */
	public static float func_76129_c(float value) {
		return (float) Math.sqrt(value);
	}

	/** floor to int */
	public static int func_76128_c(double value) {
		return (int) Math.floor(value);
	}
}
