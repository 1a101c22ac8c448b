/*
 * Checks the goods each of five villager profession ids sells once the mod is loaded, writing each
 * sold stack as count, name and metadata. Each test loads the mod into its own temp folder, with
 * or without the base mod. The helper calls unlockTrades with a Random whose nextInt always
 * returns a fixed draw, so a test decides which goods are picked.
 */
package jp.mc.ancientred.jbrobot.villager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.mc.ancientred.jbrobot.JBRobotMODContainer;
import jp.mc.ancientred.jbrobot.example.JBRobotExample;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The five villager traders. */
class TradesTest {

	/**
	 * Not static: each test gets a fresh folder for its own load.
	 */
	@TempDir
	File config;

	/** Each recipe as "count name@meta", after checking it costs one emerald. */
	private static List<String> unlock(int profession, int tiers, final int draw) {
		EntityVillager villager = new EntityVillager(new World(false), profession);
		List<MerchantRecipe> recipes = new ArrayList<MerchantRecipe>();
		for (int i = 0; i < tiers; i++) {
			// Each call unlocks one more tier, and only the last call's list is kept: for 683927,
			// two tiers give four goods, with no joint_core from the first tier among them.
			recipes = villager.unlockTrades(new Random() {
				@Override
				public int nextInt(int bound) {
					return draw;
				}
			});
		}
		List<String> sold = new ArrayList<String>();
		for (MerchantRecipe recipe : recipes) {
			// Every recipe must buy with exactly one field_151166_bC.
			assertSame(Items.field_151166_bC, recipe.buy.item);
			assertEquals(1, recipe.buy.stackSize);
			ItemStack sell = recipe.sell;
			// Block stacks carry no item here, so the block's name is used; that is why joint
			// entries lack the item. prefix.
			sold.add(sell.stackSize + " " + (sell.item == null ? sell.block.name : sell.item.func_77658_a()) + "@" + sell.func_77960_j());
		}
		return sold;
	}

	@Test
	void theModelSellerSellsThisModsParts() throws Exception {
		JBRobotExample.load(Side.SERVER, config, true);
		// One tier at draw 0 gives 13 goods, including both hand metadata values.
		List<String> sold = unlock(683929, 1, 0);
		assertEquals(13, sold.size());
		assertTrue(sold.contains("1 item.model_robot_hand@0") && sold.contains("1 item.model_robot_hand@1"), sold.toString());
		EntityVillager villager = new EntityVillager(new World(false), 683929);
		// With an ordinary Random the tenth recipe is still the laser gun, so that place does not
		// depend on draws.
		assertSame(JBRobotMODContainer.ModelLazerGunItem, villager.unlockTrades(new Random()).get(9).sell.item);
	}

	@Test
	void tiersAndDrawsPickTheGoods() throws Exception {
		JBRobotExample.load(Side.SERVER, config, true);
		assertEquals("[1 joint_core@0]", unlock(683927, 1, 0).toString());
		assertEquals("[1 joint_seat@0, 5 joint_normal@0, 3 joint_rotator@0, 3 joint_extender@0]", unlock(683927, 2, 0).toString());
		assertEquals("[6 item.keyresmotionitem@0, 6 item.itemresmotionitem@0]", unlock(683930, 1, 0).toString());
		// The second tier's value is sqrt(2) x 0.2, the threshold itself.
		assertEquals(5, unlock(683930, 2, 0).size());
		assertEquals("[1 item.jbcontroller@0, 16 item.disassembleball@0, 6 item.unitparts@0, 1 item.jbmouse@0, "
				+ "2 item.turnwrench@0, 2 item.jbifftag@0]", unlock(683928, 1, 0).toString());
		String[] copyTool = { "1 item.jbcopytool@0", "4 item.jbcopytool@1", "1 item.jbcopytool@2" };
		// The draw chooses the copy tool: 0, 1 and 2 pick metadata 0, 1 and 2, in counts 1, 4 and
		// 1.
		for (int draw = 0; draw < 3; draw++) {
			assertEquals("[8 item.ceramicputty@0, 1 item.ceramicchisel@0, 1 item.paintgun@0, " + copyTool[draw] + "]",
					unlock(683931, 1, draw).toString());
		}
	}

	@Test
	void withoutTheBaseModNoTradesAreAdded() throws Exception {
		// false leaves the base mod out of the load.
		JBRobotExample.load(Side.SERVER, config, false);
		// All five ids, unlocked two tiers each, give nothing.
		for (int id = 683927; id <= 683931; id++) {
			assertTrue(unlock(id, 2, 0).isEmpty());
		}
	}
}
