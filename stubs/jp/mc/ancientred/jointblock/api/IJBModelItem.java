// Stand-in for the base mod's (modJ_JointBlock) API: an item that is a robot part, with its model and action.
package jp.mc.ancientred.jointblock.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public interface IJBModelItem {

	IJBModel getIJBModel(int meta);

	IJBActionHandler getIJBActionHandler(int meta);

	double getRenderExpand();

	public interface IJBModel {

		void renderAll(int modelMeta, float scale);

		void setRenderState(IJBJointParameterHolder joint, int modelMeta, float scale, float tickPartial,
				EntityLivingBase entityMayBeNull, int renderPass);

		ResourceLocation getTextureResource(int modelMeta);

		boolean shouldRenderInPass(int modelMeta, int renderPass);
	}

	public interface IJBActionHandler {

		void action(World world, EntityLivingBase entityBody, EntityPlayer entityPlayer,
				IJBJointParameterHolder.IJBJoint joint, IJBVectorTransformer transformer);
	}
}
