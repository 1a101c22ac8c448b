// Stand-in for FML's RenderingRegistry: hands a Render to the RenderManager for an entity class.
package cpw.mods.fml.client.registry;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;

public class RenderingRegistry {

	public static void registerEntityRenderingHandler(Class<?> entityClass, Render renderer) {
		RenderManager.instance.renderers.put(entityClass, renderer);
		renderer.field_76990_c = RenderManager.instance;
	}

}
