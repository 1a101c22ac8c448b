/*
 * Checks the mod's items as the creative tab shows them: display names and tooltips for each
 * sub-item, and the hand's two icons. It also scans the main sources for quoted jbrobot resource
 * names and checks that each one resolves on the classpath.
 */
package jp.mc.ancientred.jbrobot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import jp.mc.ancientred.jbrobot.example.JBRobotExample;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The items in the creative tab, their names, tooltips and icons, and every resource named. */
class ItemsTest {

	@TempDir
	File config;

	@Test
	void namesAndTooltipsComeFromTheLanguageFile() throws Exception {
		JBRobotExample.load(Side.CLIENT, config, true);
		// Each row holds the registry name followed by the display names expected for its
		// sub-items in order. The hand has two sub-items, metadata 0 for left and 1 for right.
		String[][] expected = { { "model_robot_face", "Robot Face" }, { "model_robot_hand", "Robot Hand (Left)", "Robot Hand (Right)" },
				{ "model_wheel", "Wheel" }, { "model_bazooka_tube", "Bazooka Tube" }, { "model_bazooka_head", "Bazooka Head" },
				{ "model_bazooka_tail", "Bazooka Tail" }, { "model_bazooka_grip", "Bazooka Grip" }, { "model_lazergun", "Laser Gun" },
				{ "model_lazergatling", "Laser Gatling" }, { "model_drill", "Drill" }, { "model_mpod", "Missile Pod" },
				{ "model_thruster", "Thruster" } };
		// Parts with an action must show exactly the tooltip "Has an action", and every other part
		// must show an empty tooltip.
		List<String> withAction = Arrays.asList("model_lazergun", "model_lazergatling", "model_bazooka_head", "model_mpod",
				"model_drill", "model_thruster");
		for (String[] row : expected) {
			Item item = GameRegistry.findItem("modJ_JBRobot", row[0]);
			List<String> names = new ArrayList<String>();
			for (ItemStack stack : JBRobotExample.subItems(item)) {
				names.add(item.func_77653_i(stack));
				List<String> tooltip = new ArrayList<String>();
				item.func_77624_a(stack, null, tooltip, false);
				assertEquals(withAction.contains(row[0]) ? Arrays.asList("Has an action") : Arrays.asList(), tooltip, row[0]);
			}
			// subList(1, …) drops the registry name, leaving only the expected display names.
			assertEquals(Arrays.asList(row).subList(1, row.length), names);
		}
		Item hand = GameRegistry.findItem("modJ_JBRobot", "model_robot_hand");
		// Icons have to be registered before func_77617_a can return one for a metadata value.
		hand.func_94581_a(new IIconRegister());
		assertEquals("jbrobot:handmodel_l", hand.func_77617_a(0).getIconName());
		assertEquals("jbrobot:handmodel_r", hand.func_77617_a(1).getIconName());
	}

	@Test
	void everyResourceTheCodeNamesIsOnTheClasspath() throws Exception {
		// Captures whatever follows "jbrobot:" inside any quoted string literal in the main
		// sources.
		Pattern named = Pattern.compile("\"jbrobot:([^\"]+)\"");
		// The language file and mcmod.info are checked even though no source names them.
		List<String> paths = new ArrayList<String>(Arrays.asList("/assets/jbrobot/lang/en_US.lang", "/mcmod.info"));
		try (Stream<Path> sources = Files.walk(Paths.get("src/main/java"))) {
			// Iterating through a method-reference Iterable, instead of a lambda, lets the checked
			// IOException from readAllBytes leave the test method.
			for (Path source : (Iterable<Path>) sources.filter(Files::isRegularFile)::iterator) {
				Matcher matcher = named.matcher(new String(Files.readAllBytes(source), StandardCharsets.UTF_8));
				while (matcher.find()) {
					// A name with no folder is an item icon.
					String name = matcher.group(1);
					// For example, "jbrobot:handmodel_l" maps to
					// /assets/jbrobot/textures/items/handmodel_l.png, while
					// "jbrobot:textures/entity/jbvillagerblock.png" keeps its own folder.
					paths.add("/assets/jbrobot/" + (name.contains("/") ? name : "textures/items/" + name + ".png"));
				}
			}
		}
		// The list starts with two fixed paths, so this requires the scan to have found more than
		// 38 names. This keeps an empty scan from passing vacuously.
		assertTrue(paths.size() > 40, "names found: " + paths.size());
		for (String path : paths) {
			// A leading slash makes getResource resolve from the classpath root, not from this
			// class's package.
			assertNotNull(getClass().getResource(path), path);
		}
	}
}
