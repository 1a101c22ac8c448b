// Stand-in for Minecraft 1.7.10's Vec3: a plain 3D vector.
package net.minecraft.util;

public class Vec3 {

	public double field_72450_a;
	public double field_72448_b;
	public double field_72449_c;

	private Vec3(double x, double y, double z) {
		// Minecraft turns -0.0 into 0.0 here; this stub keeps the sign of zero.
		field_72450_a = x;
		field_72448_b = y;
		field_72449_c = z;
	}

	/** createVectorHelper */
	public static Vec3 func_72443_a(double x, double y, double z) {
		return new Vec3(x, y, z);
	}

	/** distanceTo */
	public double func_72438_d(Vec3 other) {
		double dx = other.field_72450_a - field_72450_a, dy = other.field_72448_b - field_72448_b, dz = other.field_72449_c - field_72449_c;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	/** normalize: a near-zero vector gives (0, 0, 0). */
	public Vec3 func_72432_b() {
		double length = Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
		return length < 1.0E-4D ? new Vec3(0, 0, 0) : new Vec3(field_72450_a / length, field_72448_b / length, field_72449_c / length);
	}
}
