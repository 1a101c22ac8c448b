// Stand-in for Minecraft 1.7.10's DamageSource: its kind and the entity behind it.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {

	public final String damageType;
	public final Entity entity;

	private DamageSource(String damageType, Entity entity) {
		this.damageType = damageType;
		this.entity = entity;
	}

	/** causePlayerDamage */
	public static DamageSource func_76365_a(EntityPlayer player) {
		return new DamageSource("player", player);
	}

	/** causeMobDamage */
	public static DamageSource func_76358_a(EntityLivingBase living) {
		return new DamageSource("mob", living);
	}
}
