// Stand-in for Minecraft 1.7.10's Render: draws one kind of entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render {

	/** renderManager */
	public RenderManager field_76990_c;

	/** doRender */
	public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float tickPartial);

	/** getEntityTexture */
	protected abstract ResourceLocation func_110775_a(Entity entity);

	/** doRenderShadowAndFire */
	public void func_76979_b(Entity entity, double x, double y, double z, float yaw, float tickPartial) {
	}
}
