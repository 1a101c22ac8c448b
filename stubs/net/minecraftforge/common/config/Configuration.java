// Stand-in for Forge's Configuration: a text file a user can edit, "category {" / "    I:name=value" / "}".
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {

	private final File file;
	private final Map<String, Map<String, String>> categories = new LinkedHashMap<String, Map<String, String>>();
	private boolean changed;

	public Configuration(File file) {
		// Unlike Forge, whose constructor reads the file, nothing is read until load is called.
		this.file = file;
	}

	/** Reads the file when there is one. */
	public void load() throws IOException {
		if (!file.exists()) {
			return;
		}
		Map<String, String> category = null;
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			line = line.trim();
			if (line.endsWith("{")) {
				category = category(line.substring(0, line.length() - 1).trim());
			} else if (line.equals("}")) {
				// A closing brace leaves every category, so categories nested as Forge writes them
				// are not kept as children.
				category = null;
			} else if (category != null && line.indexOf('=') > 0 && !line.startsWith("#")) {
				category.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
			}
		}
	}

	/**
	 * The comment argument is ignored and never saved, unlike Forge, which writes it above the
	 * entry.
	 */
	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		String value = get(category, "I:" + name, String.valueOf(defaultValue));
		try {
			return Math.max(minValue, Math.min(maxValue, Integer.parseInt(value)));
		} catch (NumberFormatException ex) {
			return defaultValue;
		}
	}

	public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
		String value = get(category, "S:" + name, String.valueOf(defaultValue));
		try {
			return Math.max(minValue, Math.min(maxValue, Float.parseFloat(value)));
		} catch (NumberFormatException ex) {
			return defaultValue;
		}
	}

	public boolean hasChanged() {
		return changed;
	}

	public void save() {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
			for (Map.Entry<String, Map<String, String>> category : categories.entrySet()) {
				out.println(category.getKey() + " {");
				for (Map.Entry<String, String> entry : category.getValue().entrySet()) {
					out.println("    " + entry.getKey() + "=" + entry.getValue());
				}
				out.println("}");
				out.println();
			}
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
		changed = false;
	}

	private Map<String, String> category(String name) {
		if (!categories.containsKey(name)) {
			categories.put(name, new LinkedHashMap<String, String>());
		}
		return categories.get(name);
	}

	/** A missing key is added with its default, which marks the config changed. */
	private String get(String category, String key, String defaultValue) {
		Map<String, String> values = category(category);
		if (!values.containsKey(key)) {
			values.put(key, defaultValue);
			changed = true;
		}
		return values.get(key);
	}
}
