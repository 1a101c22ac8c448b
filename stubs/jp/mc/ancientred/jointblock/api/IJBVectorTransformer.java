// Stand-in for the base mod's (modJ_JointBlock) API: maps joint-local vectors into the world.
package jp.mc.ancientred.jointblock.api;

import net.minecraft.util.Vec3;

public interface IJBVectorTransformer {

	/** A joint-local point to a world point. */
	Vec3 transformAbsolute(Vec3 vec);

	/** A direction, rotated only. */
	Vec3 transformOnlyRotation(Vec3 vec);
}
