// Stand-in for Minecraft 1.7.10's EntityLivingBase: health that damage lowers; dies at 0.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {

	/** Host part: health, max health and the last damage taken. */
	public float health = 20;
	public float maxHealth = 20;
	public DamageSource lastDamage;

	public EntityLivingBase(World world) {
		super(world);
	}

	/** getMaxHealth */
	public float func_110138_aP() {
		return maxHealth;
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

	@Override
	public boolean func_70067_L() {
		return !field_70128_L;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		lastDamage = source;
		health = Math.max(0, health - amount);
		if (health == 0) {
			func_70106_y();
		}
		return true;
	}
}
