/*
 * Loads the mod with and without the base mod through JBRobotExample.load and checks what each
 * lifecycle step left in FML's registries. The checks cover items and their tab, the two bullet
 * and worker entities, five villager ids with their trade handlers, and the side-dependent skins
 * and renderers.
 */
package jp.mc.ancientred.jbrobot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.VillagerRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import jp.mc.ancientred.jbrobot.entity.EntityBullet;
import jp.mc.ancientred.jbrobot.entity.EntityTempWorker;
import jp.mc.ancientred.jbrobot.entity.render.RenderEntityBullet;
import jp.mc.ancientred.jbrobot.example.JBRobotExample;
import jp.mc.ancientred.jbrobot.villager.JBVillagerTradeHandler;

import net.minecraft.client.renderer.entity.RenderManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod's lifecycle, loaded through FML's loader after the base mod. */
class LifecycleTest {

	@TempDir
	File config;

	@Test
	void loadsOnEachSide() throws Exception {
		String[] names = { "model_robot_face", "model_robot_hand", "model_wheel", "model_bazooka_tube", "model_bazooka_head",
				"model_bazooka_tail", "model_bazooka_grip", "model_lazergun", "model_lazergatling", "model_drill", "model_mpod",
				"model_thruster" };
		// Both sides load in one test, so the client pass runs after the server pass has already
		// filled the registries.
		for (Side side : Side.values()) {
			JBRobotExample.load(side, config, true);
			int ours = 0;
			for (String key : GameRegistry.items.keySet()) {
				// Only keys with the "modJ_JBRobot:" prefix count, which leaves out the base mod's
				// items.
				ours += key.startsWith("modJ_JBRobot:") ? 1 : 0;
			}
			assertEquals(12, ours);
			for (String name : names) {
				assertSame(JBRobotMODContainer.jbRobotTab, GameRegistry.findItem("modJ_JBRobot", name).getCreativeTab(), name);
			}
			// Entity registry keys combine the entity id with its name: 700 and 701 here.
			assertSame(EntityBullet.class, EntityRegistry.entities.get("700 EntityBeamLazer"));
			assertSame(EntityTempWorker.class, EntityRegistry.entities.get("701 EntityTempWorker"));
			VillagerRegistry villagers = VillagerRegistry.instance();
			// The ids are copied into a list so their iteration order is compared as well as their
			// values.
			assertEquals(Arrays.asList(683927, 683928, 683929, 683930, 683931), new ArrayList<Integer>(villagers.villagerIds));
			for (int id : villagers.villagerIds) {
				assertEquals(1, villagers.tradeHandlers.get(id).size());
				assertTrue(villagers.tradeHandlers.get(id).get(0) instanceof JBVillagerTradeHandler);
			}
			// Skins exist only on the client. On the server, get returns null, which
			// String.valueOf turns into "null" on the next line.
			assertEquals(side.isClient() ? 5 : 0, villagers.skins.size(), side.toString());
			assertEquals(side.isClient() ? "jbrobot:textures/entity/jbvillagerblock.png" : "null", String.valueOf(villagers.skins.get(683927)));
			assertEquals(side.isClient(), RenderManager.instance.renderers.get(EntityBullet.class) instanceof RenderEntityBullet);
			// On the client, the worker entity's renderer is also a RenderEntityBullet, as the
			// bullet's is.
			assertEquals(side.isClient(), RenderManager.instance.renderers.get(EntityTempWorker.class) instanceof RenderEntityBullet);
			assertTrue(JBRobotMODContainer.isJointBlockMODLoaded);
		}
	}

	@Test
	void baseModNotLoaded() throws Exception {
		// Loading without the base mod must clear the loaded flag, and the base mod's block must
		// be absent.
		JBRobotExample.load(Side.SERVER, config, false);
		assertFalse(JBRobotMODContainer.isJointBlockMODLoaded);
		assertNull(GameRegistry.findBlock("modJ_JointBlock", "joint_core"));
	}
}
