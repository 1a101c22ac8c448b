// Stand-in for the base mod's joint (host part): rotation the host turns, extra action values it ticks, and its transformer.
package jp.mc.ancientred.jointblock;

import java.util.Arrays;

import jp.mc.ancientred.jointblock.api.IJBJointParameterHolder;
import jp.mc.ancientred.jointblock.api.IJBVectorTransformer;

import net.minecraft.util.Vec3;

public class Joint implements IJBJointParameterHolder, IJBJointParameterHolder.IJBJoint, IJBVectorTransformer {

	/** The joint's place in the world. */
	public final double x, y, z;
	private final int[] rotation = new int[3];
	private final int[] prevRotation = new int[3];
	private final int[] extraVars = new int[4];
	private boolean extraVarsInit;
	private int changePerTick, min, max;

	public Joint(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** Turns the joint by these degrees; the rotation before is kept as the previous one. */
	public void turn(int dx, int dy, int dz) {
		System.arraycopy(rotation, 0, prevRotation, 0, 3);
		rotation[0] += dx;
		rotation[1] += dy;
		rotation[2] += dz;
	}

	/** One host tick: each extra action value moves by its change, kept within [min, max]. */
	public void tick() {
		if (extraVarsInit) {
			for (int i = 0; i < extraVars.length; i++) {
				extraVars[i] = Math.max(min, Math.min(max, extraVars[i] + changePerTick));
			}
		}
	}

	@Override
	public int getRotationX() {
		return rotation[0];
	}

	@Override
	public int getRotationY() {
		return rotation[1];
	}

	@Override
	public int getRotationZ() {
		return rotation[2];
	}

	@Override
	public int getPrevRotationX() {
		return prevRotation[0];
	}

	@Override
	public int getPrevRotationY() {
		return prevRotation[1];
	}

	@Override
	public int getPrevRotationZ() {
		return prevRotation[2];
	}

	@Override
	public boolean hasInitExtraActionVars() {
		return extraVarsInit;
	}

	@Override
	public void initExtraActionVars(int value, int changePerTick, int min, int max) {
		Arrays.fill(extraVars, value);
		this.changePerTick = changePerTick;
		this.min = min;
		this.max = max;
		extraVarsInit = true;
	}

	@Override
	public void setExtraActionVars(int slot, int value) {
		extraVars[slot] = value;
	}

	@Override
	public int getExtraActionVars(int slot) {
		return extraVars[slot];
	}

	/** Rotates about X, then Y, then Z, by the joint's angles in degrees. */
	@Override
	public Vec3 transformOnlyRotation(Vec3 vec) {
		double[] v = { vec.field_72450_a, vec.field_72448_b, vec.field_72449_c };
		for (int axis = 0; axis < 3; axis++) {
			double angle = Math.toRadians(rotation[axis]), cos = Math.cos(angle), sin = Math.sin(angle);
			int a = (axis + 1) % 3, b = (axis + 2) % 3;
			double va = v[a] * cos - v[b] * sin, vb = v[a] * sin + v[b] * cos;
			v[a] = va;
			v[b] = vb;
		}
		return Vec3.func_72443_a(v[0], v[1], v[2]);
	}

	@Override
	public Vec3 transformAbsolute(Vec3 vec) {
		Vec3 rotated = transformOnlyRotation(vec);
		return Vec3.func_72443_a(rotated.field_72450_a + x, rotated.field_72448_b + y, rotated.field_72449_c + z);
	}
}
