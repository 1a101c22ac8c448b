// Stand-in for Forge's WavefrontObject: opens the .obj from the classpath (it must exist); draws nothing.
package net.minecraftforge.client.model.obj;

import net.minecraft.util.ResourceLocation;

public class WavefrontObject {

	public WavefrontObject(ResourceLocation resource) {
		String path = "/assets/" + resource.domain + "/" + resource.path;
		if (WavefrontObject.class.getResource(path) == null) {
			throw new RuntimeException("Model not found: " + path);
		}
	}

	public void renderAll() {
	}
}
