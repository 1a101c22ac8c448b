// Stand-in for Minecraft 1.7.10's ModelBase: texture size, named texture offsets and its parts.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelBase {

	/** textureWidth, textureHeight */
	public int field_78090_t = 64;
	public int field_78089_u = 32;
	/** Host part: the parts made for this model, and the texture offsets by "part.box". */
	public final List<ModelRenderer> boxList = new ArrayList<ModelRenderer>();
	final Map<String, int[]> textureOffsets = new HashMap<String, int[]>();

	/** setTextureOffset */
	protected void func_78085_a(String name, int u, int v) {
		textureOffsets.put(name, new int[] { u, v });
	}
}
