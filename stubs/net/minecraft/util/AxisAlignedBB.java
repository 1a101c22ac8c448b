// Stand-in for Minecraft 1.7.10's AxisAlignedBB: a box, stretched, grown and crossed by segments.
package net.minecraft.util;

public class AxisAlignedBB {

	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	/** addCoord: stretches toward the motion on each axis. */
	public AxisAlignedBB func_72321_a(double x, double y, double z) {
		return new AxisAlignedBB(minX + Math.min(x, 0), minY + Math.min(y, 0), minZ + Math.min(z, 0),
				maxX + Math.max(x, 0), maxY + Math.max(y, 0), maxZ + Math.max(z, 0));
	}

	/** expand: grows every side. */
	public AxisAlignedBB func_72314_b(double x, double y, double z) {
		return new AxisAlignedBB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
	}

	/** Host part: whether two boxes overlap. */
	public boolean intersects(AxisAlignedBB other) {
		return other.maxX > minX && other.minX < maxX && other.maxY > minY && other.minY < maxY
				&& other.maxZ > minZ && other.minZ < maxZ;
	}

	/** calculateIntercept: the first point where the segment crosses a face, or null. */
	public MovingObjectPosition func_72327_a(Vec3 from, Vec3 to) {
		double[] start = { from.field_72450_a, from.field_72448_b, from.field_72449_c };
		double[] step = { to.field_72450_a - start[0], to.field_72448_b - start[1], to.field_72449_c - start[2] };
		double[] min = { minX, minY, minZ };
		double[] max = { maxX, maxY, maxZ };
		double enter = Double.NEGATIVE_INFINITY, exit = Double.POSITIVE_INFINITY;
		for (int i = 0; i < 3; i++) {
			if (step[i] == 0) {
				if (start[i] < min[i] || start[i] > max[i]) {
					return null;
				}
			} else {
				double t1 = (min[i] - start[i]) / step[i], t2 = (max[i] - start[i]) / step[i];
				enter = Math.max(enter, Math.min(t1, t2));
				exit = Math.min(exit, Math.max(t1, t2));
			}
		}
		double t = enter >= 0 ? enter : exit;
		if (enter > exit || t < 0 || t > 1) {
			return null;
		}
		return new MovingObjectPosition(Vec3.func_72443_a(start[0] + step[0] * t, start[1] + step[1] * t, start[2] + step[2] * t));
	}
}
