// Stand-in for Minecraft 1.7.10's DataWatcher: an entity's synced values, a map by id.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {

	private final Map<Integer, Object> values = new HashMap<Integer, Object>();

	/** addObject: an id can be added once. */
	public void func_75682_a(int id, Object value) {
		if (values.containsKey(id)) {
			throw new IllegalArgumentException("Duplicate id value for " + id);
		}
		values.put(id, value);
	}

	/** updateObject */
	public void func_75692_b(int id, Object value) {
		values.put(id, value);
	}

	/** the short of an id */
	public short func_75693_b(int id) {
		return (Short) values.get(id);
	}

	/** the byte of an id */
	public byte func_75683_a(int id) {
		return (Byte) values.get(id);
	}
}
