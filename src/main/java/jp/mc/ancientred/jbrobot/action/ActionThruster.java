/*
 * Action handler that pushes the body along the joint's rotated local Y axis on each call and
 * keeps a smoke-effect EntityTempWorker at the joint. It charges energy first and does nothing if
 * the body cannot pay. It then adds a push to each of the body's fields field_70159_w,
 * field_70181_x and field_70179_y, damped once that field's absolute value passes SPEED_LIMIT. The
 * worker's id lives in the joint's extra slot 0, with -1 meaning that no worker is recorded.
 */
package jp.mc.ancientred.jbrobot.action;

import jp.mc.ancientred.jbrobot.entity.EntityTempWorker;
import jp.mc.ancientred.jointblock.api.IJBEntityState;
import jp.mc.ancientred.jointblock.api.IJBJointParameterHolder;
import jp.mc.ancientred.jointblock.api.IJBModelItem;
import jp.mc.ancientred.jointblock.api.IJBVectorTransformer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class ActionThruster implements IJBModelItem.IJBActionHandler {

	public static ActionThruster instance = new ActionThruster();

	private static final int EXVALNUM_WORKER_ID = 0;
	private static final double MOTION_RATE = 0.05D;
	private static final double SPEED_LIMIT = 0.5D;

	public ActionThruster() {
	}

	@Override
	public void action(World world,
			EntityLivingBase entityBody,
			EntityPlayer entityPlayer,
			IJBJointParameterHolder.IJBJoint joint,
			IJBVectorTransformer matrixUtil) {

		////// initialize
		if(!joint.hasInitExtraActionVars()){
			joint.initExtraActionVars(0, 0, -1, Integer.MAX_VALUE);
			joint.setExtraActionVars(EXVALNUM_WORKER_ID, -1);
		}

		float energyToUse;

		// Unit id 0 pays func_110138_aP()/1000 per call and any other unit pays /400; for example,
		// a value of 200 costs 0.2 or 0.5.
		if(((IJBEntityState)entityBody).getUnitId() == 0){
			energyToUse=  entityBody.func_110138_aP()/1000.0f;
		}else{
			energyToUse=  entityBody.func_110138_aP()/400.0f;
		}
		if(!((IJBEntityState)entityBody).useEntityEnergy(energyToUse)){
			return;
		}

		int xDirection = ForgeDirection.DOWN.offsetX;
		int yDirection = ForgeDirection.DOWN.offsetY;
		int zDirection = ForgeDirection.DOWN.offsetZ;
		// DOWN's offset (0,-1,0) with Y negated gives (0,1,0), so after rotation the push runs
		// along the joint's local +Y axis.
		Vec3 dirOut = Vec3.func_72443_a(xDirection, -yDirection, -zDirection);
		dirOut = matrixUtil.transformOnlyRotation(dirOut);
		double vectorX = dirOut.field_72450_a;
		double vectorY = dirOut.field_72448_b;
		double vectorZ = dirOut.field_72449_c;

		// The joint's own origin in world coordinates is where the worker sits.
		Vec3 posOffTop = Vec3.func_72443_a(0, 0, 0);
		posOffTop = matrixUtil.transformAbsolute(posOffTop);

		////// 噴射
		double div = 1.0D;
		// At or below SPEED_LIMIT the divisor stays 1, so a direction component of 1 adds 0.05. At
		// 0.7 the divisor becomes 1 + 0.2 × 3 = 1.6, which adds 0.03125, so the push weakens as
		// speed grows. The same rule repeats for the other two fields.
		double absMotX = Math.abs(entityBody.field_70159_w);
		if(absMotX > SPEED_LIMIT){
			div += (absMotX-SPEED_LIMIT)*3.0D;
		}
		entityBody.field_70159_w += vectorX * MOTION_RATE/div;

		div = 1.0D;
		double absMotY = Math.abs(entityBody.field_70181_x);
		if(absMotY > SPEED_LIMIT){
			div += (absMotY-SPEED_LIMIT)*3.0D;
		}
		entityBody.field_70181_x += vectorY * MOTION_RATE/div;

		div = 1.0D;
		double absMotZ = Math.abs(entityBody.field_70179_y);
		if(absMotZ > SPEED_LIMIT){
			div += (absMotZ-SPEED_LIMIT)*3.0D;
		}
		entityBody.field_70179_y += vectorZ * MOTION_RATE/div;

		int workerId = joint.getExtraActionVars(EXVALNUM_WORKER_ID);
		Entity entity = world.func_73045_a(workerId);
		if(entity == null || entity.field_70128_L ||
				!(entity instanceof EntityTempWorker)){
			entity = (new EntityTempWorker(world))
					.setConductor(entityPlayer)
					.setBase(entityBody)
					.setWorkerType(EntityTempWorker.WorkerType.effect);
			entity.func_70080_a(posOffTop.field_72450_a, posOffTop.field_72448_b, posOffTop.field_72449_c, 0, 0);
			world.func_72838_d(entity);
			joint.setExtraActionVars(EXVALNUM_WORKER_ID, entity.func_145782_y());
		}
		EntityTempWorker worker = (EntityTempWorker)entity;
		// Moved to the joint on every call so the effect follows the body even when an existing
		// worker is reused.
		worker.func_70080_a(posOffTop.field_72450_a, posOffTop.field_72448_b, posOffTop.field_72449_c, 0, 0);
		// The worker's life is topped up each call, and its work is the smoke effect.
		worker.setContinueWork(EntityTempWorker.EFFECT_TYPE_SMOKE);

		return;
	}

}
