// Stand-in for Minecraft 1.7.10's EntityFX: a particle entity with a colour that ages and dies after its life.
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityFX extends Entity {

	/** particleRed, particleGreen, particleBlue */
	protected float field_70552_h = 1.0F, field_70553_i = 1.0F, field_70551_j = 1.0F;
	/** particleAge and particleMaxAge, in ticks */
	protected int field_70546_d;
	protected int field_70547_e = 20;

	public EntityFX(World world, double x, double y, double z) {
		super(world);
		func_70080_a(x, y, z, 0, 0);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (field_70546_d++ >= field_70547_e) {
			func_70106_y();
		}
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
	}

	@Override
	protected void func_70088_a() {
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag) {
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag) {
	}
}
