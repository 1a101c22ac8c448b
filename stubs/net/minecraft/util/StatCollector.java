// Stand-in for Minecraft 1.7.10's StatCollector: translations from every assets/<domain>/lang/en_US.lang.
package net.minecraft.util;

import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class StatCollector {

	private static Map<String, String> translations;

	/** translateToLocal: an unknown key comes back as itself. */
	public static String func_74838_a(String key) {
		// Lang files load once, on the first lookup, and only en_US is read whatever language is
		// set, unlike Minecraft.
		if (translations == null) {
			translations = load();
		}
		return translations.containsKey(key) ? translations.get(key) : key;
	}

	private static Map<String, String> load() {
		Map<String, String> map = new HashMap<String, String>();
		try {
			Enumeration<URL> roots = StatCollector.class.getClassLoader().getResources("assets");
			while (roots.hasMoreElements()) {
				URI uri = roots.nextElement().toURI();
				if ("jar".equals(uri.getScheme())) {
					try {
						FileSystems.newFileSystem(uri, Collections.<String, Object>emptyMap());
					} catch (FileSystemAlreadyExistsException ignored) {
					}
				}
				try (DirectoryStream<Path> domains = Files.newDirectoryStream(Paths.get(uri))) {
					for (Path domain : domains) {
						Path lang = domain.resolve("lang/en_US.lang");
						if (Files.exists(lang)) {
							for (String line : Files.readAllLines(lang, StandardCharsets.UTF_8)) {
								if (line.indexOf('=') > 0) {
									// Values stay as written; Minecraft also rewrites numeric
									// placeholders such as %d into %s.
									map.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
								}
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		return map;
	}
}
