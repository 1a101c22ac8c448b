// Stand-in for FML's GameRegistry: blocks and items keyed "modid:name", registered under the active mod.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class GameRegistry {

	/** Host part: what is registered, in order. */
	public static final Map<String, Item> items = new LinkedHashMap<String, Item>();
	public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();

	public static void registerItem(Item item, String name) {
		items.put(Loader.activeModId() + ":" + name, item);
	}

	/** Host part: how the base mod's stand-in registers its blocks. */
	public static void registerBlock(Block block, String name) {
		blocks.put(Loader.activeModId() + ":" + name, block);
	}

	public static Block findBlock(String modId, String name) {
		return blocks.get(modId + ":" + name);
	}

	public static Item findItem(String modId, String name) {
		return items.get(modId + ":" + name);
	}
}
