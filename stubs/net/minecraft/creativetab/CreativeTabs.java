// Stand-in for Minecraft 1.7.10's CreativeTabs: a tab with an index, a label and an icon item.
package net.minecraft.creativetab;

import net.minecraft.item.Item;
import net.minecraft.util.StatCollector;

public abstract class CreativeTabs {

	private static int nextId = 0;
	private final String label;

	public CreativeTabs(int index, String label) {
		this.label = label;
	}

	public static int getNextID() {
		return nextId++;
	}

	/** the tab's icon item */
	public abstract Item func_78016_d();

	/** Host part: the translated label. */
	public String getTranslatedLabel() {
		return StatCollector.func_74838_a("itemGroup." + label);
	}
}
