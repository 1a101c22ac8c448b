// Stand-in for Minecraft 1.7.10's Items: the emerald.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {

	/** emerald */
	public static final Item field_151166_bC = new Item().func_77655_b("emerald");
}
