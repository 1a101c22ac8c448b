// Stand-in for the base mod's (modJ_JointBlock) API: a robot body's energy, unit id and friends.
package jp.mc.ancientred.jointblock.api;

import net.minecraft.entity.Entity;

public interface IJBEntityState {

	boolean useEntityEnergy(float amount);

	int getUnitId();

	boolean isFriendlyEntity(Entity entity);
}
