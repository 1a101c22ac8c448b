// Stand-in for Minecraft 1.7.10's RenderManager: the Render of each entity class and the texture manager.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;

public class RenderManager {

	/** Host part: the one instance and its renderers by entity class. */
	public static final RenderManager instance = new RenderManager();
	public final Map<Class<?>, Render> renderers = new HashMap<Class<?>, Render>();

	/** renderEngine */
	public TextureManager field_78724_e = new TextureManager();

	/** Host part: renders an entity through the Render registered for its class; false when none is. */
	public boolean renderEntity(Entity entity, double x, double y, double z, float yaw, float tickPartial) {
		Render render = renderers.get(entity.getClass());
		if (render == null) {
			return false;
		}
		render.func_76986_a(entity, x, y, z, yaw, tickPartial);
		return true;
	}
}
