// Stand-in for FML's ReflectionHelper: finds a declared field by one of its names.
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {

	public static Field findField(Class<?> clazz, String... fieldNames) {
		for (String name : fieldNames) {
			try {
				Field field = clazz.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException ignored) {
			}
		}
		throw new RuntimeException("No field " + String.join(", ", fieldNames) + " in " + clazz.getName());
	}
}
