package jp.mc.ancientred.jbrobot.entity.fx;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

/**
 * A white smoke puff: it drifts slowly up and is gone after a short life.
 */
@SideOnly(Side.CLIENT)
public class EntityWhiteSmokeFx extends EntityFX {

	public EntityWhiteSmokeFx(World world, double posX, double posY, double posZ) {
		super(world, posX, posY, posZ);
		this.field_70552_h = this.field_70553_i = this.field_70551_j = 1.0F;
		this.field_70181_x = 0.02D;
		this.field_70547_e = 12;
	}
}
