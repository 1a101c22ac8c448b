// Stand-in for Minecraft 1.7.10's TextureManager: keeps what was bound.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class TextureManager {

	/** Host part: the textures bound, in order. */
	public final List<ResourceLocation> bound = new ArrayList<ResourceLocation>();

	/** bindTexture */
	public void func_110577_a(ResourceLocation texture) {
		bound.add(texture);
	}
}
