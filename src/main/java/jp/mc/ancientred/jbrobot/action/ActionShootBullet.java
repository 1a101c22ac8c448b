/*
 * Action handler that fires one EntityBullet from a joint, with four shared instances set up as a
 * laser gun, a laser gatling, a rocket and a missile pod. Each call waits until the cooldown in
 * the joint's extra slot 0 is zero or below, takes energy from the body, then spawns a bullet one
 * direction step away from a point above the joint and resets the cooldown. The body must
 * implement IJBEntityState, because it is cast to that type.
 */
package jp.mc.ancientred.jbrobot.action;

import jp.mc.ancientred.jbrobot.JBRobotConfig;
import jp.mc.ancientred.jbrobot.entity.EntityBullet;
import jp.mc.ancientred.jointblock.api.IJBEntityState;
import jp.mc.ancientred.jointblock.api.IJBJointParameterHolder;
import jp.mc.ancientred.jointblock.api.IJBModelItem;
import jp.mc.ancientred.jointblock.api.IJBVectorTransformer;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class ActionShootBullet implements IJBModelItem.IJBActionHandler {

	/**
	 * The laser damage is copied from JBRobotConfig when this class is first initialized, so
	 * loadConfig must already have run for configured values to apply.
	 */
	public static ActionShootBullet instanceLGun = new ActionShootBullet(
			EntityBullet.BulletType.lazerBeam, JBRobotConfig.lazerGunDamageValue, 3.5, 3, 4.0f, 8, 48.0, 4.0);
	public static ActionShootBullet instanceLGatling = new ActionShootBullet(
			EntityBullet.BulletType.lazerBeam, JBRobotConfig.lazerGatlingDamageValue, 3.5, 1, 1.0f, 3, 12.0, 4.0);
	/**
	 * The rocket and the missile use the shorter constructor, which sets lazerLength and
	 * lazerWidth to 0.
	 */
	public static ActionShootBullet instanceRocket = new ActionShootBullet(
			EntityBullet.BulletType.rokect, 20.0f, 1.5, 1, 15.0f, 60);
	public static ActionShootBullet instanceMissile = new ActionShootBullet(
			EntityBullet.BulletType.missile, 20.0f, 0.5, 2, 10.0f, 30);

	private static final int EXTRA_VALUE_NUM_COOLTIME = 0;

	private EntityBullet.BulletType bulletType;
	private final float damage;
	private final double speed;
	private final double lazerLength;
	private final double lazerWidth;
	/**
	 * This is an index into ForgeDirection.VALID_DIRECTIONS, so it must be 0 to 5.
	 */
	private final int shootSide;
	private final float useEnergy;
	private final int coolTimeTick;

	public ActionShootBullet(EntityBullet.BulletType bulletType,
			float damage,
			double speed,
			int shootSide,
			float useEnergy,
			int coolTimetick){
		this(bulletType, damage, speed, shootSide, useEnergy, coolTimetick, 0, 0);
	}

	public ActionShootBullet(EntityBullet.BulletType bulletType,
			float damage,
			double speed,
			int shootSide,
			float useEnergy,
			int coolTimetick,
			double lazerLength,
			double lazerWidth){
		super();
		this.bulletType = bulletType;
		this.damage = damage;
		this.speed = speed;
		this.shootSide = shootSide;
		this.useEnergy = useEnergy;
		this.coolTimeTick = coolTimetick;
		this.lazerLength= lazerLength;
		this.lazerWidth = lazerWidth;
	}

	@Override
	public void action(World world,
			EntityLivingBase entityBody,
			EntityPlayer entityPlayer,
			IJBJointParameterHolder.IJBJoint joint,
			IJBVectorTransformer matrixUtil) {

		if(entityPlayer == null) return;

		////// initialize
		if(!joint.hasInitExtraActionVars()){
			joint.initExtraActionVars(0, -1, 0, Integer.MAX_VALUE);
		}

		////// cooltime中
		int extraValue = joint.getExtraActionVars(EXTRA_VALUE_NUM_COOLTIME);
		if(extraValue > 0){
			return;
		}

		////// エネルギー量がない
		if(!((IJBEntityState)entityBody).useEntityEnergy(useEnergy)){
			return;
		}

		// Reached only after the energy was taken; when useEntityEnergy fails, no bullet is
		// spawned and the cooldown is not reset.
		Vec3 posCenter = Vec3.func_72443_a(0, 1, 0);
		posCenter = matrixUtil.transformAbsolute(posCenter);

		////// 発射方向
		int xDirection = ForgeDirection.VALID_DIRECTIONS[shootSide].offsetX;
		int yDirection = ForgeDirection.VALID_DIRECTIONS[shootSide].offsetY;
		int zDirection = ForgeDirection.VALID_DIRECTIONS[shootSide].offsetZ;
		// Y and Z are negated before rotation: side 3 (SOUTH, offset 0,0,1) becomes (0,0,-1), side
		// 1 (UP) becomes (0,-1,0), and side 2 (NORTH) becomes (0,0,1).
		Vec3 dirOut = Vec3.func_72443_a(xDirection, -yDirection, -zDirection);
		dirOut = matrixUtil.transformOnlyRotation(dirOut);
		double vectorX = dirOut.field_72450_a;
		double vectorY = dirOut.field_72448_b;
		double vectorZ = dirOut.field_72449_c;

		EntityBullet bullet = new EntityBullet(world);
		bullet.shootingEntity = entityBody;
		bullet.conductedPlayer = entityPlayer;
		bullet.func_70080_a(posCenter.field_72450_a+vectorX,
				posCenter.field_72448_b+vectorY, posCenter.field_72449_c+vectorZ, 0, 0);
		// The velocity is the rotated direction times speed; for example, (0,0,-1) at speed 3.5
		// gives (0,0,-3.5).
		bullet.setBulletVector(vectorX*speed, vectorY*speed, vectorZ*speed);
		bullet.bulletType = bulletType;
		bullet.damage = damage;
		bullet.lazerLength = lazerLength;
		bullet.lazerWidth = lazerWidth;

		if(bulletType == EntityBullet.BulletType.missile){
			Vec3 vec = entityPlayer.func_70040_Z();
			// Missiles also get the player's func_70040_Z vector scaled by twice the speed, so at
			// speed 0.5 the factor is 1.0.
			bullet.targetX = vec.field_72450_a * speed * 2.0;
			bullet.targetY = vec.field_72448_b * speed * 2.0;
			bullet.targetZ = vec.field_72449_c * speed * 2.0;
		}

		world.func_72838_d(bullet);

		///// CoolTime reset
		joint.setExtraActionVars(EXTRA_VALUE_NUM_COOLTIME, coolTimeTick);
	}

}
