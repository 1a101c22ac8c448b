/*
 * Projectile entity for three kinds of shot: a laser beam and a rocket that fly straight, and a
 * missile that steers toward the nearest allowed target after a short delay. Each update
 * ray-traces blocks along the motion vector and scans nearby entities through isAllowedTarget. It
 * then damages the target, explodes via makeExplosion, or moves on. The shooter and the player it
 * acts for must both be set before the first update. writeSpawnData and readSpawnData carry them
 * to the client as entity ids, and a client copy that cannot resolve them removes itself.
 */
package jp.mc.ancientred.jbrobot.entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.List;

import jp.mc.ancientred.jbrobot.entity.fx.EntityWhiteSmokeFx;
import jp.mc.ancientred.jointblock.api.IJBEntityState;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class EntityBullet extends Entity implements IEntityAdditionalSpawnData {

	/**
	 * Its ordinal travels in the spawn data, so server and client must share the same constant
	 * order.
	 */
	public static enum BulletType {
		lazerBeam, rokect, missile;
	}
	/**
	 * Ticks lived. It is 0 only during the first update, before the increment, which is when the
	 * launch sound plays. It also gates the missile delay and the 300-tick lifetime.
	 */
	private int entityAge;
	public BulletType bulletType = BulletType.lazerBeam;
	/**
	 * Both this and conductedPlayer must be non-null or the bullet removes itself on its next
	 * update; conductedPlayer is also the source of damage and explosions.
	 */
	public EntityLivingBase shootingEntity;
	public EntityPlayer conductedPlayer;
	public float damage = 1;
	public double lazerLength = 16;
	public double lazerWidth = 4;
	/**
	 * Only read for missiles: when no target is in range, these three values are applied each tick
	 * as a movement step, not treated as a destination point.
	 */
	public double targetX;
	public double targetY;
	public double targetZ;

	public EntityBullet(World world) {
		super(world);
		// Marks the entity as immune to fire.
		field_70178_ae = true;
	}

	/**
	 * Sets the per-tick motion and derives the facing from it, but only while both previous yaw
	 * and pitch are still zero. Yaw is atan2(x, z) and pitch is atan2(y, horizontal length), both
	 * in degrees, so motion (1, 0, 0) gives yaw 90 and motion (0, 1, 1) gives pitch 45.
	 */
	public void setBulletVector(double motionX, double motionY, double motionZ) {
		this.field_70159_w = motionX;
		this.field_70181_x = motionY;
		this.field_70179_y = motionZ;

		if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F) {
			float xz = MathHelper.func_76133_a(motionX * motionX + motionZ * motionZ);
			this.field_70126_B = this.field_70177_z = (float) (Math.atan2(
					this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
			this.field_70127_C = this.field_70125_A = (float) (Math.atan2(
					this.field_70181_x, xz) * 180.0D / Math.PI);
		}
	}

	/**
	 * No data watcher entries; everything the client needs arrives through the spawn data.
	 */
	@Override
	protected void func_70088_a() {
	}

	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// On the client these stay null when readSpawnData could not find the entities, so such
		// copies end here.
		if (conductedPlayer == null || shootingEntity == null) {
			func_70106_y();
			return;
		}
		if (entityAge == 0 && this.field_70170_p.field_72995_K) {
			if (bulletType == BulletType.lazerBeam) {
				this.field_70170_p.func_72980_b(this.field_70165_t,
						this.field_70163_u, this.field_70161_v, "step.snow",
						1.0F, 0.8F, false);
			} else {
				this.field_70170_p.func_72980_b(this.field_70165_t,
						this.field_70163_u, this.field_70161_v,
						"fireworks.largeBlast", 1.0F, 0.8F, false);
			}
		}
		entityAge++;
		// 300tickで寿命
		boolean missileMoratorium = false;
		// Lifetime ends after 300 ticks, or once every motion component is under 0.01 blocks per
		// tick.
		if (entityAge > 300
				|| (Math.abs(field_70159_w) < 0.01
						&& Math.abs(field_70181_x) < 0.01 && Math
						.abs(field_70179_y) < 0.01)) {
			func_70106_y();
		} else if (bulletType == BulletType.missile && entityAge < 15) {
			missileMoratorium = true;
		}
		if (!missileMoratorium) {
			Vec3 posNow = Vec3.func_72443_a(this.field_70165_t,
					this.field_70163_u, this.field_70161_v);
			Vec3 posMoved = Vec3.func_72443_a(this.field_70165_t
					+ this.field_70159_w, this.field_70163_u
					+ this.field_70181_x, this.field_70161_v
					+ this.field_70179_y);
			// Ray-traces blocks from the current position to where this tick's motion leads. A
			// block hit moves the end of the segment used by the entity test below to that hit
			// point.
			MovingObjectPosition movingobjectposition = this.field_70170_p
					.func_147447_a(posNow, posMoved, false, true, false);

			posNow = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u,
					this.field_70161_v);
			posMoved = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w,
					this.field_70163_u + this.field_70181_x, this.field_70161_v
							+ this.field_70179_y);
			if (movingobjectposition != null) {
				posMoved = Vec3.func_72443_a(
						movingobjectposition.field_72307_f.field_72450_a,
						movingobjectposition.field_72307_f.field_72448_b,
						movingobjectposition.field_72307_f.field_72449_c);
			}
			Entity entityHit = null;
			double distanceMin = 0;
			// Rockets and missiles older than 15 ticks act as proximity fuses. The search box
			// grows by 5 for rockets or 2 for missiles instead of 1, and any allowed entity inside
			// it detonates the shot.
			boolean vt = (bulletType == BulletType.rokect || bulletType == BulletType.missile)
					&& this.entityAge > 15;
			double expandBB = vt ? (bulletType == BulletType.missile ? 2D : 5D)
					: 1;

			// Candidates lie in the bounding box stretched along the motion and grown by expandBB
			// on every side; this entity is excluded.
			List list = field_70170_p
					.func_72839_b(
							this,
							field_70121_D.func_72321_a(field_70159_w,
									field_70181_x, field_70179_y).func_72314_b(
									expandBB, expandBB, expandBB));
			int len = list.size();

			for (int i = 0; i < len; ++i) {
				Entity entity = (Entity) list.get(i);
				if (isAllowedTarget(entity)) {
					if (vt) {
						// Explosions are made only on the server, but both sides remove the bullet
						// and return without moving it.
						if (!field_70170_p.field_72995_K) {
							if (bulletType == BulletType.missile) {
								// A missile bursts at the target's mid-height, with up to 0.1
								// blocks of random offset on each axis.
								makeExplosion(
										entity.field_70165_t - 0.1
												+ Math.random() * 0.2D,
										entity.field_70163_u
												+ entity.field_70131_O / 2D
												- 0.1 + Math.random() * 0.2D,
										entity.field_70161_v - 0.1
												+ Math.random() * 0.2D);
							} else {
								// A rocket bursts halfway between the target and the bullet's next
								// position; for example, target x 10 and next x 14 give x 12.
								double posXNew = this.field_70165_t
										+ this.field_70159_w;
								double posYNew = this.field_70163_u
										+ this.field_70181_x;
								double posZNew = this.field_70161_v
										+ this.field_70179_y;
								makeExplosion((entity.field_70165_t + posXNew) / 2D,
										(entity.field_70163_u + posYNew) / 2D,
										(entity.field_70161_v + posZNew) / 2D);
							}
						}
						this.func_70106_y();
						return;
					}
					// Non-fuse path: the target's box, grown by 0.5, must intersect the traced
					// segment, and the nearest intersection wins.
					AxisAlignedBB axisalignedbb1 = entity.field_70121_D
							.func_72314_b(0.5D, 0.5D, 0.5D);
					MovingObjectPosition movingobjectpositionHit = axisalignedbb1
							.func_72327_a(posNow, posMoved);

					if (movingobjectpositionHit != null) {
						double distance = posNow
								.func_72438_d(movingobjectpositionHit.field_72307_f);

						// A distanceMin of 0 doubles as "nothing found yet", so the first
						// intersecting entity is always taken.
						if (distance < distanceMin || distanceMin == 0.0D) {
							entityHit = entity;
							distanceMin = distance;
						}
					}
				}
			}

			if (entityHit != null) {
				// An entity hit replaces any block hit, and the hit point becomes the entity's own
				// position.
				movingobjectposition = new MovingObjectPosition(entityHit);
			}

			if (movingobjectposition != null) {
				// A missile ignores block-only results here and bursts only when an entity was
				// hit; laser and rocket end on any hit, block or entity.
				if (bulletType == BulletType.missile) {
					if (movingobjectposition.field_72308_g != null) {
						if (!field_70170_p.field_72995_K) {
							makeExplosion(
									movingobjectposition.field_72307_f.field_72450_a,
									movingobjectposition.field_72307_f.field_72448_b,
									movingobjectposition.field_72307_f.field_72449_c);
						}
						func_70106_y();
					}
				} else {
					if (movingobjectposition.field_72308_g != null) {
						DamageSource damagesource = null;
						// Damage is credited to the player when set, otherwise to the shooter as a
						// mob.
						if (conductedPlayer != null) {
							damagesource = DamageSource
									.func_76365_a(conductedPlayer);
						} else if (shootingEntity != null) {
							damagesource = DamageSource
									.func_76358_a(shootingEntity);
						} else {
							damagesource = DamageSource.func_76358_a(null);
						}

						movingobjectposition.field_72308_g.func_70097_a(
								damagesource, damage);
					}
					func_70106_y();
				}
				if (!field_70170_p.field_72995_K) {
					// A rocket bursts at the hit point, whether a block or an entity was struck.
					if (bulletType == BulletType.rokect) {
						makeExplosion(
								movingobjectposition.field_72307_f.field_72450_a,
								movingobjectposition.field_72307_f.field_72448_b,
								movingobjectposition.field_72307_f.field_72449_c);
					}
				}
			}
		}

		// Rockets and missiles leave smoke trails on the client.
		if (this.field_70170_p.field_72995_K && bulletType != BulletType.lazerBeam) {
			spawnWhiteSmoke();
		}

		// Homing: the nearest allowed target by squared distance, within a box grown by 10, is
		// steered at its mid-height with a unit vector, so the requested step is one block. The
		// motion fields stay as setBulletVector left them, so the ray and boxes above keep using
		// the launch vector.
		if (bulletType == BulletType.missile && !missileMoratorium) {
			Entity entityHit = null;
			double expandBB = 10;
			double distanceMin = 0;
			List list = field_70170_p.func_72839_b(this,
							field_70121_D.func_72321_a(field_70159_w,
									field_70181_x, field_70179_y).func_72314_b(
									expandBB, expandBB, expandBB));
			int len = list.size();

			for (int i = 0; i < len; ++i) {
				Entity entity = (Entity) list.get(i);
				if (isAllowedTarget(entity)) {
					double distance;
					distance = this.func_70068_e(entity);

					if (distance < distanceMin || distanceMin == 0.0D) {
						entityHit = entity;
						distanceMin = distance;
					}
				}
			}
			double motX, motY, motZ;
			if (entityHit != null) {
				Vec3 vecDff = Vec3.func_72443_a(entityHit.field_70165_t
						- field_70165_t, entityHit.field_70163_u
						+ entityHit.field_70131_O / 2D - field_70163_u,
						entityHit.field_70161_v - field_70161_v);
				vecDff = vecDff.func_72432_b();// 正規化
				motX = vecDff.field_72450_a;
				motY = vecDff.field_72448_b;
				motZ = vecDff.field_72449_c;
			} else {
				motX = targetX;
				motY = targetY;
				motZ = targetZ;
			}

			// Moves with block collision, then points yaw and pitch along the distance actually
			// covered since the previous tick's position.
			func_70091_d(motX, motY, motZ);
			double xdiff = this.field_70165_t - this.field_70169_q;
			double ydiff = this.field_70163_u - this.field_70167_r;
			double zdiff = this.field_70161_v - this.field_70166_s;
			float xz = MathHelper.func_76133_a(xdiff * xdiff + zdiff * zdiff);
			this.field_70126_B = this.field_70177_z = (float) (Math.atan2(
					xdiff, zdiff) * 180.0D / Math.PI);
			this.field_70127_C = this.field_70125_A = (float) (Math.atan2(
					ydiff, xz) * 180.0D / Math.PI);
		} else {
			// Lasers, rockets and missiles still in their delay move by their motion directly,
			// with no collision handling.
			this.field_70165_t += this.field_70159_w;
			this.field_70163_u += this.field_70181_x;
			this.field_70161_v += this.field_70179_y;
		}

		// Applies the position and moves the bounding box with it.
		func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		func_145775_I();
	}

	/**
	 * Rejects players that cannot take damage or that conductedPlayer may not attack, anything the
	 * shooter reports as friendly, entities that cannot be collided with, and the shooter itself.
	 */
	private boolean isAllowedTarget(Entity entity) {
		if (entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) entity;
			if (player.field_71075_bZ.field_75102_a || (conductedPlayer != null && !conductedPlayer.func_96122_a(player))) {
				return false;
			}
		}
		if (shootingEntity instanceof IJBEntityState) {
			IJBEntityState entityJointed = (IJBEntityState) shootingEntity;
			if(entityJointed.isFriendlyEntity(entity)){
				return false;
			}
		}
		return (entity.func_70067_L() && entity != shootingEntity);
	}

	/**
	 * Strength 1.5 for missiles and 3 otherwise, attributed to conductedPlayer; with no player
	 * set, no explosion is made.
	 */
	private void makeExplosion(double x, double y, double z) {
		if (conductedPlayer != null) {
			if (bulletType == BulletType.missile) {
				field_70170_p.func_72876_a(conductedPlayer, x, y, z, 1.5F,
						true);
			} else {
				this.field_70170_p.func_72876_a(conductedPlayer, x, y, z, 3F,
						true);
			}
		}
	}

	@SideOnly(Side.CLIENT)
	public void spawnWhiteSmoke() {
		// Four particles are spread over this tick's path at 0, 1/4, 1/2 and 3/4 of the motion;
		// for example, x motion 2 puts them at +0, +0.5, +1 and +1.5.
		for (int i = 0; i < 4; ++i) {
			Minecraft.func_71410_x().field_71452_i.func_78873_a(new EntityWhiteSmokeFx(this.field_70170_p,
					this.field_70165_t + this.field_70159_w * i / 4.0D,
							this.field_70163_u + this.field_70181_x * i / 4.0D,
							this.field_70161_v + this.field_70179_y * i / 4.0D));
		}
	}

	/**
	 * (abstract) Protected helper method to read subclass entity data from NBT.
	 */
	protected void func_70037_a(NBTTagCompound tag) {
	}

	/**
	 * (abstract) Protected helper method to write subclass entity data to NBT.
	 */
	protected void func_70014_b(NBTTagCompound tag) {
	}

	/**
	 * Field order must match readSpawnData exactly. A missing entity is sent as id -1, and the
	 * three target values are sent only for missiles.
	 */
	@Override
	public void writeSpawnData(ByteBuf buffer) {
		if (shootingEntity == null) {
			buffer.writeInt(-1);
		} else {
			buffer.writeInt(shootingEntity.func_145782_y());
		}
		if (conductedPlayer == null) {
			buffer.writeInt(-1);
		} else {
			buffer.writeInt(conductedPlayer.func_145782_y());
		}
		buffer.writeInt(bulletType.ordinal());
		buffer.writeFloat(damage);
		buffer.writeDouble(lazerWidth);
		buffer.writeDouble(lazerLength);
		if (bulletType == BulletType.missile) {
			buffer.writeDouble(targetX);
			buffer.writeDouble(targetY);
			buffer.writeDouble(targetZ);
		}
	}

	@Override
	public void readSpawnData(ByteBuf additionalData) {
		int shootingEntityId = additionalData.readInt();
		int conductedPlayerId = additionalData.readInt();
		// The type is read before the target values because it decides whether they were sent.
		bulletType = BulletType.values()[additionalData.readInt()];
		damage = additionalData.readFloat();
		lazerWidth = additionalData.readDouble();
		lazerLength = additionalData.readDouble();
		if (bulletType == BulletType.missile) {
			targetX = additionalData.readDouble();
			targetY = additionalData.readDouble();
			targetZ = additionalData.readDouble();
		}
		// An id that resolves to nothing or to the wrong type leaves the field null, which ends
		// the bullet on its first client update.
		Entity shotByPlayer = field_70170_p.func_73045_a(conductedPlayerId);
		if (shotByPlayer != null && shotByPlayer instanceof EntityPlayer) {
			conductedPlayer = (EntityPlayer) shotByPlayer;
		}
		Entity shotByEntity = field_70170_p.func_73045_a(shootingEntityId);
		if (shotByEntity != null && shotByEntity instanceof EntityLivingBase) {
			shootingEntity = (EntityLivingBase) shotByEntity;
		}
	}
}
