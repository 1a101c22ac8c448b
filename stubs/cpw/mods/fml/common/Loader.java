// Stand-in for FML's Loader: knows which mods are loaded; its host part loads @Mod objects phase by phase.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.VillagerRegistry;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.renderer.entity.RenderManager;

public class Loader {

	private static final Set<String> loadedMods = new HashSet<String>();
	private static String activeModId;

	public static boolean isModLoaded(String modId) {
		return loadedMods.contains(modId);
	}

	/** Host part: the id of the mod whose event handler is running. */
	public static String activeModId() {
		return activeModId;
	}

	/**
	 * Host part: starts a game with these mods, in order. Each phase (pre-init, init, post-init)
	 * calls every @Mod.EventHandler method taking that phase's event, with that mod active.
	 */
	public static void loadMods(File configDir, Object... mods) throws Exception {
		loadedMods.clear();
		GameRegistry.items.clear();
		GameRegistry.blocks.clear();
		EntityRegistry.entities.clear();
		VillagerRegistry.instance().clear();
		RenderManager.instance.renderers.clear();
		for (Object mod : mods) {
			loadedMods.add(mod.getClass().getAnnotation(Mod.class).modid());
		}
		Object[] events = { new FMLPreInitializationEvent(configDir), new FMLInitializationEvent(), new FMLPostInitializationEvent() };
		for (Object event : events) {
			for (Object mod : mods) {
				activeModId = mod.getClass().getAnnotation(Mod.class).modid();
				for (Method method : mod.getClass().getMethods()) {
					if (method.isAnnotationPresent(Mod.EventHandler.class)
							&& method.getParameterTypes().length == 1
							&& method.getParameterTypes()[0] == event.getClass()) {
						method.invoke(mod, event);
					}
				}
			}
		}
		activeModId = null;
	}
}
