// Stand-in for the base mod's (modJ_JointBlock) API: a joint's rotation and its parts' extra action values.
package jp.mc.ancientred.jointblock.api;

public interface IJBJointParameterHolder {

	public interface IJBJoint {

		int getRotationX();

		int getRotationY();

		int getRotationZ();

		int getPrevRotationX();

		int getPrevRotationY();

		int getPrevRotationZ();

		boolean hasInitExtraActionVars();

		void initExtraActionVars(int value, int changePerTick, int min, int max);

		void setExtraActionVars(int slot, int value);

		int getExtraActionVars(int slot);
	}
}
