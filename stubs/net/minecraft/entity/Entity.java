// Stand-in for Minecraft 1.7.10's Entity: position, motion, angles, box and the tick basics; no collision.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class Entity {

	public World field_70170_p;
	/** position, previous position and motion */
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70159_w, field_70181_x, field_70179_y;
	/** yaw, pitch and their previous values */
	public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
	public AxisAlignedBB field_70121_D;
	public float field_70131_O = 1.8F;
	private final float width = 0.6F;
	public boolean field_70128_L;
	public boolean field_70178_ae;
	public boolean field_70145_X;
	protected DataWatcher field_70180_af = new DataWatcher();
	public int field_70173_aa;
	private int entityId;

	public Entity(World world) {
		field_70170_p = world;
		func_70107_b(0, 0, 0);
		func_70088_a();
	}

	/** entityInit */
	protected abstract void func_70088_a();

	/** readEntityFromNBT */
	protected abstract void func_70037_a(NBTTagCompound tag);

	/** writeEntityToNBT */
	protected abstract void func_70014_b(NBTTagCompound tag);

	/** onUpdate */
	public void func_70071_h_() {
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		field_70126_B = field_70177_z;
		field_70127_C = field_70125_A;
		field_70173_aa++;
	}

	/** setPosition: the box moves with the entity. */
	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		field_70121_D = new AxisAlignedBB(x - width / 2, y, z - width / 2, x + width / 2, y + field_70131_O, z + width / 2);
	}

	/** setPositionAndRotation */
	public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
		field_70169_q = x;
		field_70167_r = y;
		field_70166_s = z;
		field_70126_B = field_70177_z = yaw;
		field_70127_C = field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	/** setPositionAndRotation2, the client's interpolated move */
	public void func_70056_a(double x, double y, double z, float yaw, float pitch, int increments) {
		field_70177_z = yaw;
		field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	/** setDead */
	public void func_70106_y() {
		field_70128_L = true;
	}

	/** getEntityId */
	public int func_145782_y() {
		return entityId;
	}

	/** Host part: the world gives the id on spawn. */
	public void setEntityId(int id) {
		entityId = id;
	}

	/** moveEntity: adds the step, with no collision. */
	public void func_70091_d(double x, double y, double z) {
		func_70107_b(field_70165_t + x, field_70163_u + y, field_70161_v + z);
	}

	/** block collisions: none here */
	protected void func_145775_I() {
	}

	/** distance squared to an entity */
	public double func_70068_e(Entity entity) {
		return func_70092_e(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
	}

	/** distance squared to a point */
	public double func_70092_e(double x, double y, double z) {
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** look vector from yaw and pitch in degrees */
	public Vec3 func_70040_Z() {
		double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
		return Vec3.func_72443_a(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/** canBeCollidedWith */
	public boolean func_70067_L() {
		return false;
	}

	/** attackEntityFrom */
	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	/** isEntityInvulnerable */
	public boolean func_85032_ar() {
		return false;
	}

	/** canAttackWithItem */
	public boolean func_70075_an() {
		return true;
	}

	/** isPushedByWater */
	public boolean func_96092_aw() {
		return true;
	}
}
