/*
 * Checks that pre-init turns JBRobotModel.cfg into the static JBRobotConfig fields: edited,
 * malformed, out-of-range and missing keys, a missing file, and a path that cannot be read as a
 * file. It also checks that an edited laser damage reaches a real shot through a Rig.
 */
package jp.mc.ancientred.jbrobot;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jp.mc.ancientred.jbrobot.action.ActionShootBullet;
import jp.mc.ancientred.jbrobot.example.JBRobotExample;
import jp.mc.ancientred.jbrobot.example.JBRobotExample.Rig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** JBRobotModel.cfg, read in pre-init. */
class ConfigTest {

	/**
	 * A fresh directory per test keeps one test's config file out of the other's.
	 */
	@TempDir
	File config;

	/**
	 * Puts the seven config fields in a fixed order and widens the ints to double, so one tolerant
	 * assertArrayEquals can compare all of them.
	 */
	private static double[] fields() {
		return new double[] { JBRobotConfig.jointSellerVillagerId, JBRobotConfig.itemsSellerVillagerId, JBRobotConfig.modelSellerVillagerId,
				JBRobotConfig.motionSellerVillagerId, JBRobotConfig.carvingItemSellerVillagerId, JBRobotConfig.lazerGunDamageValue,
				JBRobotConfig.lazerGatlingDamageValue };
	}

	@Test
	void editedValuesReachTheFieldsAndTheGuns() throws Exception {
		File file = new File(config, "JBRobotModel.cfg");
		Files.write(file.toPath(), ("server_side_config {\n    I:jointSellerVillagerId=42\n    I:itemsSellerVillagerId=-5\n"
				+ "    I:modelSellerVillagerId=many\n    I:carvingItemSellerVillagerId=7\n    S:lazerGunDamageValue=7.5\n"
				+ "    S:lazerGatlingDamageValue=-2\n}\n").getBytes(StandardCharsets.UTF_8));
		JBRobotExample.load(Side.SERVER, config, true);
		// Out of range is clamped, what does not parse is the default, and a missing key is added.
		assertArrayEquals(new double[] { 42, 0, 683929, 683930, 7, 7.5, 0 }, fields(), 1e-6);
		String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertTrue(written.contains("I:motionSellerVillagerId=683930"), written);
		assertTrue(written.contains("I:jointSellerVillagerId=42"), written);

		Rig rig = new Rig(false, 200);
		for (int i = 0; i < 2; i++) {
			rig.tick(ActionShootBullet.instanceLGun, 0);
		}
		// Index 2 is the north target. Its 20 health minus one laser hit of the edited 7.5 leaves
		// 12.5.
		assertEquals(12.5, rig.targets.get(2).health, 1e-4);
	}

	@Test
	void aMissingFileIsWrittenWithTheDefaultsAndAnUnreadableOneChangesNothing() throws Exception {
		File missing = new File(config, "new");
		JBRobotConfig.loadConfig(new FMLPreInitializationEvent(missing));
		// A missing file yields the defaults: ids 683927 through 683931, laser gun 18 and gatling
		// 6.
		assertArrayEquals(new double[] { 683927, 683928, 683929, 683930, 683931, 18, 6 }, fields(), 1e-6);
		String written = new String(Files.readAllBytes(new File(missing, "JBRobotModel.cfg").toPath()), StandardCharsets.UTF_8);
		// Seven "=" signs mean exactly one line per setting.
		assertEquals(7, written.split("=").length - 1, written);
		// The float default is written as 18.0.
		assertTrue(written.contains("S:lazerGunDamageValue=18.0"), written);

		// A value set beforehand shows whether the failed load below touches the fields.
		JBRobotConfig.jointSellerVillagerId = 5;
		File unreadable = new File(config, "unreadable");
		// A directory is created at the config file's own path, so the file exists but cannot be
		// read as one.
		assertTrue(new File(unreadable, "JBRobotModel.cfg").mkdirs());
		JBRobotConfig.loadConfig(new FMLPreInitializationEvent(unreadable));
		assertArrayEquals(new double[] { 5, 683928, 683929, 683930, 683931, 18, 6 }, fields(), 1e-6);
	}
}
