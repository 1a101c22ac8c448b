/*
 * Entry point registered with FML under modJ_JBRobot; FML calls preInit, init and postInit in that
 * order, and each step relies on the one before. preInit picks the side-specific proxy, loads
 * JBRobotConfig, then creates and registers the twelve model items into public static fields and
 * puts them on the mod's creative tab. init registers the bullet and worker entities, the villager
 * trades and the proxy's renderers, using the proxy chosen in preInit. postInit records whether
 * the mod with id JBRobotConfig.BASE_MOD_ID is present.
 */
package jp.mc.ancientred.jbrobot;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import jp.mc.ancientred.jbrobot.entity.EntityBullet;
import jp.mc.ancientred.jbrobot.entity.EntityTempWorker;
import jp.mc.ancientred.jbrobot.item.ItemModelBazookaGripParts;
import jp.mc.ancientred.jbrobot.item.ItemModelBazookaHeadParts;
import jp.mc.ancientred.jbrobot.item.ItemModelBazookaTailParts;
import jp.mc.ancientred.jbrobot.item.ItemModelBazookaTubeParts;
import jp.mc.ancientred.jbrobot.item.ItemModelDrill;
import jp.mc.ancientred.jbrobot.item.ItemModelFace;
import jp.mc.ancientred.jbrobot.item.ItemModelHand;
import jp.mc.ancientred.jbrobot.item.ItemModelLazerGatling;
import jp.mc.ancientred.jbrobot.item.ItemModelLazerGun;
import jp.mc.ancientred.jbrobot.item.ItemModelMissilePod;
import jp.mc.ancientred.jbrobot.item.ItemModelThruster;
import jp.mc.ancientred.jbrobot.item.ItemModelWheel;
import jp.mc.ancientred.jbrobot.proxy.CommonProxy;
import jp.mc.ancientred.jbrobot.proxy.CommonProxyClient;
import jp.mc.ancientred.jbrobot.proxy.CommonProxyServer;
import jp.mc.ancientred.jbrobot.villager.JBVillagerTradeHandler;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

@Mod(modid = "modJ_JBRobot", name="JBRobotModel", version="0.1.0", useMetadata=true)
public class JBRobotMODContainer {

	@Mod.Instance("modJ_JBRobot")
	public static JBRobotMODContainer instance;
	/**
	 * Assigned at the start of preInit: the client side gets CommonProxyClient and any other side
	 * gets CommonProxyServer, and init later calls registerRenderHelper on whichever one was
	 * chosen.
	 */
	public static CommonProxy proxy;

	/**
	 * Stays false until postInit, so any code that reads it earlier sees false even when the base
	 * mod is installed.
	 */
	public static boolean isJointBlockMODLoaded = false;

	/**
	 * Each of these item fields is null until preInit registers it, and both setJBCreativeTabs and
	 * the tab icon depend on that having happened.
	 */
	public static Item ModelFaceItem;
	public static Item ModelHandItem;
	public static Item ModelWheelItem;
	public static Item ModelBazookaTubePartsItem;
	public static Item ModelBazookaHeadPartsItem;
	public static Item ModelBazookaTailPartsItem;
	public static Item ModelBazookaGripPartsItem;
	public static Item ModelLazerGunItem;
	public static Item ModelLazerGatlingItem;
	public static Item ModelDrillItem;
	public static Item ModelMissilePodItem;
	public static Item ModelThrusterItem;




	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event){

		// サイド毎（Client＋Server、Server）のproxyをインスタンス化
		proxy = FMLCommonHandler.instance().getSide().isClient() ? new CommonProxyClient() : new CommonProxyServer();

		///// Load Config
		JBRobotConfig.loadConfig(event);

		///// モデルアイテム登録
		GameRegistry.registerItem(ModelFaceItem = new ItemModelFace().func_77655_b("model_robot_face").func_111206_d("jbrobot:facemodel"), "model_robot_face");
		GameRegistry.registerItem(ModelHandItem = new ItemModelHand().func_77655_b("model_robot_hand").func_111206_d("jbrobot:handmodel_l"), "model_robot_hand");
		GameRegistry.registerItem(ModelWheelItem = new ItemModelWheel().func_77655_b("model_wheel").func_111206_d("jbrobot:wheel"), "model_wheel");
		GameRegistry.registerItem(ModelBazookaTubePartsItem = new ItemModelBazookaTubeParts().func_77655_b("model_bazooka_tube").func_111206_d("jbrobot:bazookatube"), "model_bazooka_tube");
		GameRegistry.registerItem(ModelBazookaHeadPartsItem = new ItemModelBazookaHeadParts().func_77655_b("model_bazooka_head").func_111206_d("jbrobot:bazookahead"), "model_bazooka_head");
		GameRegistry.registerItem(ModelBazookaTailPartsItem = new ItemModelBazookaTailParts().func_77655_b("model_bazooka_tail").func_111206_d("jbrobot:bazookatail"), "model_bazooka_tail");
		GameRegistry.registerItem(ModelBazookaGripPartsItem = new ItemModelBazookaGripParts().func_77655_b("model_bazooka_grip").func_111206_d("jbrobot:bazookagrip"), "model_bazooka_grip");
		GameRegistry.registerItem(ModelLazerGunItem = new ItemModelLazerGun().func_77655_b("model_lazergun").func_111206_d("jbrobot:lazergun"), "model_lazergun");
		GameRegistry.registerItem(ModelLazerGatlingItem = new ItemModelLazerGatling().func_77655_b("model_lazergatling").func_111206_d("jbrobot:lazergatling"), "model_lazergatling");
		GameRegistry.registerItem(ModelDrillItem = new ItemModelDrill().func_77655_b("model_drill").func_111206_d("jbrobot:drill"), "model_drill");
		GameRegistry.registerItem(ModelMissilePodItem = new ItemModelMissilePod().func_77655_b("model_mpod").func_111206_d("jbrobot:missilepod"), "model_mpod");
		GameRegistry.registerItem(ModelThrusterItem = new ItemModelThruster().func_77655_b("model_thruster").func_111206_d("jbrobot:thruster"), "model_thruster");
		// This call must follow the registrations above, since it calls a method on each item
		// field and would fail on one that is still null.
		setJBCreativeTabs();

	}

	/**
	 * Entity ids 700 and 701 are local to this mod. The bullet is tracked out to 200 blocks and
	 * the worker out to 32, and both are updated every tick with velocity updates sent.
	 */
	@Mod.EventHandler
	public void init(FMLInitializationEvent event){

		///// Mobエンティティ関連登録
		EntityRegistry.registerModEntity(EntityBullet.class, "EntityBeamLazer", 700, this, 200, 1, true);
		EntityRegistry.registerModEntity(EntityTempWorker.class, "EntityTempWorker", 701, this, 32, 1, true);

		///// Villagerハンドラ登録
		// クライアントサイドかどうかを渡す。
		JBVillagerTradeHandler.registerJBVillager(FMLCommonHandler.instance().getSide().isClient());

		///// Renderers
		proxy.registerRenderHelper();



	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event){

		// The result is kept in a static field so that other code can test it without asking the
		// Loader again.
		isJointBlockMODLoaded = Loader.isModLoaded(JBRobotConfig.BASE_MOD_ID);

	}


	private static final String TAB_NAME = "jbrobot";
	/**
	 * The tab is built when this class is initialized, before preInit runs, and it takes the next
	 * free tab id.
	 */
	public static CreativeTabs jbRobotTab = new CreativeTabs(CreativeTabs.getNextID(), TAB_NAME){
		@Override
		public Item func_78016_d(){

			// This is read each time the tab asks for its icon, so it returns the face item set in
			// preInit rather than a value captured at construction.
			return ModelFaceItem;
		}
	};

	/**
	 * Puts all twelve model items on jbRobotTab through the same chained call; adding a model item
	 * means adding a line here as well as its registration in preInit.
	 */
	private void setJBCreativeTabs() {

		ModelFaceItem.func_77637_a(jbRobotTab);
		ModelHandItem.func_77637_a(jbRobotTab);
		ModelWheelItem.func_77637_a(jbRobotTab);
		ModelBazookaTubePartsItem.func_77637_a(jbRobotTab);
		ModelBazookaHeadPartsItem.func_77637_a(jbRobotTab);
		ModelBazookaTailPartsItem.func_77637_a(jbRobotTab);
		ModelBazookaGripPartsItem.func_77637_a(jbRobotTab);
		ModelLazerGunItem.func_77637_a(jbRobotTab);
		ModelLazerGatlingItem.func_77637_a(jbRobotTab);
		ModelDrillItem.func_77637_a(jbRobotTab);
		ModelMissilePodItem.func_77637_a(jbRobotTab);
		ModelThrusterItem.func_77637_a(jbRobotTab);

	}

}
