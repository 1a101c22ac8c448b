// Stand-in for Minecraft 1.7.10's MovingObjectPosition: where a trace hit, and the entity it hit.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {

	public Vec3 field_72307_f;
	public Entity field_72308_g;

	/** An entity hit: hitVec at the entity's position. */
	public MovingObjectPosition(Entity entity) {
		field_72308_g = entity;
		field_72307_f = Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
	}

	/** A block or face hit at this point. */
	public MovingObjectPosition(Vec3 hitVec) {
		field_72307_f = hitVec;
	}
}
