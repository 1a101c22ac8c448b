/*
 * Loads the mod's tunable numbers from JBRobotModel.cfg in the mod configuration directory into
 * public static fields that other classes read directly. Each field starts at its matching default
 * constant, and loadConfig overwrites it from the server_side_config category. Readers therefore
 * see configured values only after loadConfig has run during pre-initialization, and anything that
 * copied a field earlier keeps the default.
 */
package jp.mc.ancientred.jbrobot;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class JBRobotConfig {

	private static Configuration config;

	public static final String CONFIG_FILE_NAME = "JBRobotModel.cfg";

	public static final String BASE_MOD_ID = "modJ_JointBlock";

	public static final String CONFIG_CAT_SERVERSIDE = "server_side_config";
	public static final String CONFIG_CAT_CLIENTSIDE = "client_side_config";

	// Villager_ID
	public static final int JOINT_SELLER_DEF_ID = 683927;
	public static int jointSellerVillagerId = JOINT_SELLER_DEF_ID;

	public static final int ITEMS_SELLER_DEF_ID = 683928;
	public static int itemsSellerVillagerId = ITEMS_SELLER_DEF_ID;

	public static final int MODEL_SELLER_DEF_ID = 683929;
	public static int modelSellerVillagerId = MODEL_SELLER_DEF_ID;

	public static final int MOTION_SELLER_DEF_ID = 683930;
	public static int motionSellerVillagerId = MOTION_SELLER_DEF_ID;

	public static final int CARVING_ITEM_SELLER_DEF_ID = 683931;
	public static int carvingItemSellerVillagerId = CARVING_ITEM_SELLER_DEF_ID;

	// Weapon
	public static final float LAZER_GUN_DAM_DEF_VAL = 18.0f;
	public static float lazerGunDamageValue = LAZER_GUN_DAM_DEF_VAL;
	public static final float LAZER_GATLING_DAM_DEF_VAL = 6.0f;
	public static float lazerGatlingDamageValue = LAZER_GATLING_DAM_DEF_VAL;


	public static void loadConfig(FMLPreInitializationEvent event) {

		config = new Configuration(new File(event.getModConfigurationDirectory(), CONFIG_FILE_NAME));

		try{
			config.load();

			// Each lookup creates the key with its default when it is absent and bounds the value
			// to the range 0 through Integer.MAX_VALUE; all of these keys come from the
			// server-side category, and none are read from CONFIG_CAT_CLIENTSIDE.
			jointSellerVillagerId = config.getInt("jointSellerVillagerId", CONFIG_CAT_SERVERSIDE, JOINT_SELLER_DEF_ID, 0, Integer.MAX_VALUE, "");
			itemsSellerVillagerId = config.getInt("itemsSellerVillagerId", CONFIG_CAT_SERVERSIDE, ITEMS_SELLER_DEF_ID, 0, Integer.MAX_VALUE, "");
			modelSellerVillagerId = config.getInt("modelSellerVillagerId", CONFIG_CAT_SERVERSIDE, MODEL_SELLER_DEF_ID, 0, Integer.MAX_VALUE, "");
			motionSellerVillagerId= config.getInt("motionSellerVillagerId", CONFIG_CAT_SERVERSIDE, MOTION_SELLER_DEF_ID, 0, Integer.MAX_VALUE, "");
			carvingItemSellerVillagerId= config.getInt("carvingItemSellerVillagerId", CONFIG_CAT_SERVERSIDE, CARVING_ITEM_SELLER_DEF_ID, 0, Integer.MAX_VALUE, "");

			lazerGunDamageValue = config.getFloat("lazerGunDamageValue", CONFIG_CAT_SERVERSIDE, LAZER_GUN_DAM_DEF_VAL, 0, Float.MAX_VALUE, "");
			lazerGatlingDamageValue = config.getFloat("lazerGatlingDamageValue", CONFIG_CAT_SERVERSIDE, LAZER_GATLING_DAM_DEF_VAL, 0, Float.MAX_VALUE, "");

		}catch(Exception ex){
			// On a failure, every field not yet assigned keeps what it held before, which on the
			// first load is its default.
			ex.printStackTrace();

		}finally{
			// The file is written back only when the Configuration reports a change, such as keys
			// added on a run with no existing file, so an unchanged file is left alone.
			if(config.hasChanged()){
				config.save();
			}
		}



	}


}
