/*
 * Action handler for a drill joint. While the joint turns fast enough, it keeps one drill-type
 * EntityTempWorker at the joint's tip, and once the turning slows it forgets that worker. The
 * worker's id is kept in the joint's extra action slot 0 across calls, with -1 meaning that no
 * worker is recorded.
 */
package jp.mc.ancientred.jbrobot.action;

import jp.mc.ancientred.jbrobot.entity.EntityTempWorker;
import jp.mc.ancientred.jointblock.api.IJBJointParameterHolder;
import jp.mc.ancientred.jointblock.api.IJBModelItem;
import jp.mc.ancientred.jointblock.api.IJBVectorTransformer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class ActionDrill implements IJBModelItem.IJBActionHandler {

	public static ActionDrill instance = new ActionDrill();

	private static final int EXVALNUM_WORKER_ID = 0;

	public ActionDrill() {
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
			joint.initExtraActionVars(0, 0, -1, Integer.MAX_VALUE);
			// Slot 0 starts at -1, which marks that no worker has been recorded yet.
			joint.setExtraActionVars(EXVALNUM_WORKER_ID, -1);
		}

		////// 回転量が小さいときは作業しない
		int rotateUpdateX = Math.abs(joint.getPrevRotationX()-joint.getRotationX());
		int rotateUpdateY = Math.abs(joint.getPrevRotationY()-joint.getRotationY());
		int rotateUpdateZ = Math.abs(joint.getPrevRotationZ()-joint.getRotationZ());
		// The largest change on any axis since the previous rotation decides whether the drill
		// works; for example, X going from 10 to 130 gives 120.
		int largestUpdate = Math.max(rotateUpdateZ, Math.max(rotateUpdateX, rotateUpdateY));
		if(largestUpdate <20){
			// Clearing the id here means the next fast turn builds a fresh worker instead of
			// reusing the old one.
			joint.setExtraActionVars(EXVALNUM_WORKER_ID, -1);
			return;
		}

		// A point 0.4 along the joint's local Y axis, moved into world coordinates, is where the
		// worker is placed.
		Vec3 posTop = Vec3.func_72443_a(0, 0.4, 0);
		posTop = matrixUtil.transformAbsolute(posTop);

		int workerId = joint.getExtraActionVars(EXVALNUM_WORKER_ID);
		Entity entity = world.func_73045_a(workerId);
		if(entity == null || entity.field_70128_L ||
				!(entity instanceof EntityTempWorker)){
			entity = (new EntityTempWorker(world))
					.setConductor(entityPlayer)
					.setBase(entityBody)
					.setWorkerType(EntityTempWorker.WorkerType.drill);
			entity.func_70080_a(posTop.field_72450_a, posTop.field_72448_b, posTop.field_72449_c, 0, 0);
			world.func_72838_d(entity);
			joint.setExtraActionVars(EXVALNUM_WORKER_ID, entity.func_145782_y());
		}
		EntityTempWorker worker = (EntityTempWorker)entity;
		worker.func_70080_a(posTop.field_72450_a, posTop.field_72448_b, posTop.field_72449_c, 0, 0);
		// Integer division turns turning speed into an amount of work: a change of 120 gives 2,
		// while a change of 20 to 49 gives 0.
		worker.setContinueWork(largestUpdate/50);
		return;
	}

}
