// Stand-in for the base mod (modJ_JointBlock) itself (host part): registers the blocks and items the traders sell.
package jp.mc.ancientred.jointblock;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

@Mod(modid = "modJ_JointBlock", name = "JointBlock")
public class JointBlockMOD {

	private static final String[] BLOCKS = { "joint_core", "joint_seat", "joint_normal", "joint_rotator", "joint_extender" };
	private static final String[] ITEMS = { "jbcontroller", "jbmouse", "disassembleball", "turnwrench", "unitparts",
			"keyresmotionitem", "itemresmotionitem", "humanupmotionitem", "humanlwmotionitem", "beastlwmotionitem",
			"insectsmotionitem", "machinemotionitem", "ceramicputty", "ceramicchisel", "paintgun", "jbcopytool", "jbifftag" };

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		for (String name : BLOCKS) {
			GameRegistry.registerBlock(new Block(name, Material.rock, 2.0F), name);
		}
		for (String name : ITEMS) {
			GameRegistry.registerItem(new Item().func_77655_b(name), name);
		}
	}
}
