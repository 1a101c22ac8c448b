/*
 * Runs this mod outside the game: main loads it on one side through FML's loader, then prints the
 * creative-tab items, drives each part that has an action in its own Rig, renders models and
 * bullets on the client, and prints the villager trades. All of these steps read registries and
 * JBRobotConfig fields that load fills, so load must come first. The tests reuse load, subItems
 * and Rig. Rig.tick fixes the order of one host tick: turn the joint, run the action, tick the
 * joint, then tick the world.
 */
package jp.mc.ancientred.jbrobot.example;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.VillagerRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import jp.mc.ancientred.jbrobot.JBRobotConfig;
import jp.mc.ancientred.jbrobot.JBRobotMODContainer;
import jp.mc.ancientred.jbrobot.action.ActionDrill;
import jp.mc.ancientred.jbrobot.entity.EntityBullet;
import jp.mc.ancientred.jointblock.EntityRobotBody;
import jp.mc.ancientred.jointblock.Joint;
import jp.mc.ancientred.jointblock.JointBlockMOD;
import jp.mc.ancientred.jointblock.api.IJBModelItem;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;

/**
 * Plays the host: loads the mod the way FML does, then uses its parts the way the base mod and
 * Minecraft do. Arguments: the side (client or server, default server) and the ticks each part is
 * used (default 40). The config file is run/config/JBRobotModel.cfg.
 */
public class JBRobotExample {

	/** The joint turns this much about its own Y axis each tick: fast enough for the drill. */
	public static final int TURN_PER_TICK = 90;

	public static void main(String[] args) throws Exception {
		// Any first argument other than "client", including none, selects the server side.
		Side side = args.length > 0 && args[0].equals("client") ? Side.CLIENT : Side.SERVER;
		// A second argument that is not an integer makes parseInt throw before anything loads.
		int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 40;
		load(side, new File("run/config"), true);
		System.out.println("== " + side + ", config: villager ids " + JBRobotConfig.jointSellerVillagerId + " "
				+ JBRobotConfig.itemsSellerVillagerId + " " + JBRobotConfig.modelSellerVillagerId + " "
				+ JBRobotConfig.motionSellerVillagerId + " " + JBRobotConfig.carvingItemSellerVillagerId
				+ ", laser damage gun " + JBRobotConfig.lazerGunDamageValue + " gatling " + JBRobotConfig.lazerGatlingDamageValue);

		System.out.println("== creative tab \"" + JBRobotMODContainer.jbRobotTab.getTranslatedLabel() + "\"");
		IIconRegister icons = new IIconRegister();
		for (Map.Entry<String, Item> entry : GameRegistry.items.entrySet()) {
			Item item = entry.getValue();
			// Items of other tabs, such as any the base mod registers, are skipped.
			if (item.getCreativeTab() != JBRobotMODContainer.jbRobotTab) {
				continue;
			}
			if (side.isClient()) {
				item.func_94581_a(icons);
			}
			for (ItemStack stack : subItems(item)) {
				List<String> tooltip = new ArrayList<String>();
				// The tooltip is built with a null player, so it cannot depend on who holds the
				// stack.
				item.func_77624_a(stack, null, tooltip, false);
				System.out.println(entry.getKey() + "@" + stack.func_77960_j() + " \"" + stack.getDisplayName() + "\" " + tooltip
						+ (side.isClient() ? " icon " + item.func_77617_a(stack.func_77960_j()).getIconName() : ""));
			}
		}
		if (side.isClient()) {
			System.out.println("icons registered: " + icons.registered);
		}

		// This second pass covers every registered item regardless of tab and runs only
		// IJBModelItems whose handler for metadata 0 is non-null.
		for (Map.Entry<String, Item> entry : GameRegistry.items.entrySet()) {
			IJBModelItem.IJBActionHandler action = entry.getValue() instanceof IJBModelItem
					? ((IJBModelItem) entry.getValue()).getIJBActionHandler(0) : null;
			if (action != null) {
				// Each part gets a fresh Rig, so energy, targets and blocks never carry over
				// between parts.
				runPart(entry.getKey(), action, side.isClient(), ticks);
			}
		}

		if (side.isClient()) {
			render();
		}

		System.out.println("== villager trades");
		int[] ids = { JBRobotConfig.jointSellerVillagerId, JBRobotConfig.itemsSellerVillagerId, JBRobotConfig.modelSellerVillagerId,
				JBRobotConfig.motionSellerVillagerId, JBRobotConfig.carvingItemSellerVillagerId };
		for (int id : ids) {
			// Each id gets a new villager in a new world of the same side.
			EntityVillager villager = new EntityVillager(new World(side.isClient()), id);
			// unlockTrades is called twice on the same villager, and each result is printed as a
			// tier.
			for (int tier = 0; tier < 2; tier++) {
				List<String> recipes = new ArrayList<String>();
				for (MerchantRecipe recipe : villager.unlockTrades(new Random())) {
					recipes.add("emerald -> " + recipe.sell.stackSize + " x " + recipe.sell.getDisplayName());
				}
				System.out.println(id + " tier " + tier + ": " + recipes);
			}
			if (side.isClient()) {
				// Villager skins are looked up only on the client side.
				System.out.println(id + " skin " + VillagerRegistry.instance().skins.get(id));
			}
		}
	}

	/** Sets the side, then loads the base mod's stand-in (unless left out) and this mod, as FML does. */
	public static void load(Side side, File configDir, boolean withBaseMod) throws Exception {
		// The side is set before loading because what the mods register depends on it:
		// LifecycleTest finds skins and entity renderers only on the client.
		FMLCommonHandler.instance().setSide(side);
		if (withBaseMod) {
			Loader.loadMods(configDir, new JointBlockMOD(), new JBRobotMODContainer());
		} else {
			Loader.loadMods(configDir, new JBRobotMODContainer());
		}
	}

	/**
	 * Returns one stack per sub-item, filled by func_150895_a for the item's own tab. The robot
	 * hand, for example, gives two stacks, with metadata 0 and 1.
	 */
	public static List<ItemStack> subItems(Item item) {
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		item.func_150895_a(item, item.getCreativeTab(), stacks);
		return stacks;
	}

	/**
	 * A fresh world of one side with a robot body, its player, a joint 2 blocks above the body and a
	 * living target 6 blocks from the joint in each of the six directions.
	 */
	public static class Rig {
		public final World world;
		public final EntityRobotBody body;
		public final EntityPlayer player;
		/**
		 * At (0.5, 66, 0.5), the joint sits 2 blocks above the body at y 64.
		 */
		public final Joint joint = new Joint(0.5, 66, 0.5);
		/**
		 * Targets are kept in ForgeDirection.VALID_DIRECTIONS order (down, up, north, south, west,
		 * east), so the tests find the down target at index 0 and the north target at index 2.
		 */
		public final List<EntityLivingBase> targets = new ArrayList<EntityLivingBase>();
		/** Every entity that has been in the world, in spawn order. */
		public final Set<Entity> seen = new LinkedHashSet<Entity>();

		/**
		 * The energy argument is the body's starting energy, which the parts' actions spend.
		 */
		public Rig(boolean client, float energy) {
			world = new World(client);
			body = new EntityRobotBody(world, energy);
			// Setting 200 health on the body lets it survive its own part's blasts during a run.
			body.maxHealth = body.health = 200;
			body.func_70107_b(0.5, 64, 0.5);
			world.func_72838_d(body);
			player = new EntityPlayer(world);
			// The player is placed far from the joint, at (20.5, 80, 20.5), so it stays out of
			// every line of fire.
			player.func_70107_b(20.5, 80, 20.5);
			world.func_72838_d(player);
			for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
				EntityLivingBase target = new EntityLivingBase(world);
				// For north (offset z −1), the target is placed at (0.5, 66, −5.5).
				target.func_70107_b(joint.x + 6 * dir.offsetX, joint.y + 6 * dir.offsetY, joint.z + 6 * dir.offsetZ);
				world.func_72838_d(target);
				targets.add(target);
			}
		}

		/** One host tick: turn the joint, use the part, tick the joint's values, the world and the particles. */
		public void tick(IJBModelItem.IJBActionHandler action, int turnY) {
			// The joint turns before the action runs, so each shot uses this tick's orientation.
			joint.turn(0, turnY, 0);
			action.action(world, body, player, joint, joint);
			joint.tick();
			world.tick();
			seen.addAll(world.entities());
			// Only the client world drives Minecraft's particle manager.
			if (world.field_72995_K) {
				Minecraft.func_71410_x().field_71452_i.tick();
			}
		}
	}

	private static void runPart(String name, IJBModelItem.IJBActionHandler action, boolean client, int ticks) {
		// The part starts with 200 energy, so the printed energy used is 200 minus what is left.
		Rig rig = new Rig(client, 200);
		if (action instanceof ActionDrill) {
			// A stone block at the drill's tip, and an unbreakable block beside it.
			rig.world.setBlock(0, 66, 0, new Block("stone", Material.rock, 1.5F), 3);
			// A hardness of −1 makes this block the unbreakable one beside the stone at the
			// drill's tip.
			rig.world.setBlock(1, 66, 0, new Block("bedrock", Material.rock, -1F), 0);
		}
		Minecraft mc = Minecraft.func_71410_x();
		// The particle and sound counters live on the shared Minecraft object and keep growing
		// across parts, so only the difference from these baselines belongs to this part.
		int particles = mc.field_71452_i.added;
		int sounds = mc.func_147118_V().played.size();
		for (int i = 0; i < ticks; i++) {
			rig.tick(action, TURN_PER_TICK);
		}
		Map<String, Integer> spawned = new LinkedHashMap<String, Integer>();
		for (Entity entity : rig.seen) {
			// Bullets are counted per type, giving keys such as EntityBullet/lazerBeam.
			String kind = entity.getClass().getSimpleName() + (entity instanceof EntityBullet ? "/" + ((EntityBullet) entity).bulletType : "");
			spawned.put(kind, spawned.containsKey(kind) ? spawned.get(kind) + 1 : 1);
		}
		List<String> lost = new ArrayList<String>();
		for (int i = 0; i < 6; i++) {
			// Each target starts with 20 health, so a target left at 2 reports 18 lost.
			lost.add(ForgeDirection.VALID_DIRECTIONS[i] + " " + (20 - rig.targets.get(i).health));
		}
		List<String> explosions = new ArrayList<String>();
		for (double[] e : rig.world.explosions) {
			// Each explosion is recorded as x, y, z and strength.
			explosions.add(String.format("(%.1f, %.1f, %.1f) x%.1f", e[0], e[1], e[2], e[3]));
		}
		List<String> drops = new ArrayList<String>();
		for (ItemStack drop : rig.world.drops) {
			drops.add(drop.stackSize + " x " + drop.getDisplayName() + "@" + drop.func_77960_j());
		}
		System.out.println("== " + name + ": " + ticks + " ticks, spawned " + spawned + ", energy used "
				+ String.format("%.2f", 200 - rig.body.energy));
		System.out.println("   health lost " + lost + ", explosions " + explosions);
		// Each recorded aux effect is counted as one broken block.
		System.out.println("   blocks broken " + rig.world.auxEffects.size() + ", drops " + drops + ", body motion "
				+ String.format("(%.3f, %.3f, %.3f)", rig.body.field_70159_w, rig.body.field_70181_x, rig.body.field_70179_y));
		if (client) {
			// Sounds played through the world and sounds from the manager's list since the
			// baseline are joined into one list.
			List<String> sounded = new ArrayList<String>(rig.world.sounds);
			for (int i = sounds; i < mc.func_147118_V().played.size(); i++) {
				sounded.add(String.valueOf(((PositionedSoundRecord) mc.func_147118_V().played.get(i)).location));
			}
			List<Integer> cracks = new ArrayList<Integer>();
			for (int[] c : rig.world.crackProgress) {
				// Index 4 of each entry is printed as that entry's crack progress.
				cracks.add(c[4]);
			}
			System.out.println("   sounds " + sounded + ", particles " + (mc.field_71452_i.added - particles) + ", crack progress " + cracks);
		}
	}

	/** Draws each part's model and one bullet of each type, as the base mod and Minecraft do. */
	private static void render() {
		// The GL context must exist before any texture is bound or geometry is drawn.
		Minecraft.func_71410_x().createGLContext();
		Tessellator tessellator = Tessellator.field_78398_a;
		// An unturned joint at the origin gives every model the same neutral pose.
		Joint joint = new Joint(0, 0, 0);
		System.out.println("== rendering");
		for (Map.Entry<String, Item> entry : GameRegistry.items.entrySet()) {
			if (!(entry.getValue() instanceof IJBModelItem)) {
				continue;
			}
			for (ItemStack stack : subItems(entry.getValue())) {
				int meta = stack.func_77960_j();
				IJBModelItem.IJBModel model = ((IJBModelItem) entry.getValue()).getIJBModel(meta);
				// Comparing the batch count before and after drawing shows how many batches this
				// stack's passes added.
				int batches = tessellator.batches.size();
				List<Integer> passes = new ArrayList<Integer>();
				for (int pass = 0; pass < 2; pass++) {
					if (model.shouldRenderInPass(meta, pass)) {
						passes.add(pass);
						// The scale 0.0625 is 1/16, one model unit per pixel of a block.
						model.setRenderState(joint, meta, 0.0625F, 0, null, pass);
						RenderManager.instance.field_78724_e.func_110577_a(model.getTextureResource(meta));
						GL11.glPushMatrix();
						model.renderAll(meta, 0.0625F);
						GL11.glPopMatrix();
					}
				}
				String drawn = "batches " + (tessellator.batches.size() - batches);
				if (model instanceof ModelBase) {
					int boxes = 0;
					for (ModelRenderer part : ((ModelBase) model).boxList) {
						// Only parts that actually rendered (renderCount > 0) have their boxes
						// counted.
						boxes += part.renderCount > 0 ? part.boxes.size() : 0;
					}
					drawn = ((ModelBase) model).boxList.size() + " parts, " + boxes + " boxes";
				} else {
					drawn += " (its mesh replays from a display list)";
				}
				System.out.println(entry.getKey() + "@" + meta + " passes " + passes + " texture " + model.getTextureResource(meta)
						+ ": " + drawn + ", glGetError " + GL11.glGetError());
			}
		}
		// A client rig supplies the world the bullets are built in; its energy is never spent
		// here.
		Rig rig = new Rig(true, 0);
		for (EntityBullet.BulletType type : EntityBullet.BulletType.values()) {
			EntityBullet bullet = new EntityBullet(rig.world);
			bullet.bulletType = type;
			// A fixed beam length of 48 gives every bullet type the same length to draw.
			bullet.lazerLength = 48;
			int batches = tessellator.batches.size();
			RenderManager.instance.renderEntity(bullet, 0, 0, 0, 0, 0);
			int vertices = 0;
			// Vertices are summed over only the batches added by this bullet's render.
			for (Tessellator.Batch batch : tessellator.batches.subList(batches, tessellator.batches.size())) {
				vertices += batch.vertices.size();
			}
			System.out.println("bullet " + type + ": batches " + (tessellator.batches.size() - batches) + ", vertices " + vertices
					+ ", textures bound " + RenderManager.instance.field_78724_e.bound.size() + ", glGetError " + GL11.glGetError());
		}
	}
}
