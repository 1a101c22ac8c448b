// Stand-in for FML's EntityRegistry: records each mod entity class by its id and name.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntityRegistry {

	/** Host part: "id name" of each registered entity, to its class. */
	public static final Map<String, Class<?>> entities = new LinkedHashMap<String, Class<?>>();

	public static void registerModEntity(Class<?> entityClass, String entityName, int id, Object mod,
			int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		entities.put(id + " " + entityName, entityClass);
	}
}
