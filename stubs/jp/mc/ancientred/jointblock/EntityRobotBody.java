// Stand-in for the base mod's robot body (host part): a living entity with an energy store, a unit id and friends.
package jp.mc.ancientred.jointblock;

import java.util.HashSet;
import java.util.Set;

import jp.mc.ancientred.jointblock.api.IJBEntityState;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityRobotBody extends EntityLivingBase implements IJBEntityState {

	public float energy;
	public int unitId;
	public final Set<Entity> friends = new HashSet<Entity>();

	public EntityRobotBody(World world, float energy) {
		super(world);
		this.energy = energy;
	}

	/** Takes the amount and answers true only when there was enough. */
	@Override
	public boolean useEntityEnergy(float amount) {
		if (energy < amount) {
			return false;
		}
		energy -= amount;
		return true;
	}

	@Override
	public int getUnitId() {
		return unitId;
	}

	@Override
	public boolean isFriendlyEntity(Entity entity) {
		return friends.contains(entity);
	}
}
