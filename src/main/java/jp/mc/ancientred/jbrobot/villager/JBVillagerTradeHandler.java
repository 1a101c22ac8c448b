/*
 * Supplies trades for five custom villager professions, and every offer costs one
 * Items.field_151166_bC. registerJBVillager registers one handler instance per SellerType under an
 * id taken from JBRobotConfig, and on the client it also registers a skin for each id. When a
 * villager's trades are built, manipulateTradesForVillager first resolves the blocks and items of
 * the modJ_JointBlock mod by registry name into static fields that all handlers share. It then
 * reads the villager's field_82191_bN by reflection and picks offers by seller type and that
 * value. If the other mod is not loaded, no offers are added.
 */
package jp.mc.ancientred.jbrobot.villager;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.VillagerRegistry;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.Field;
import java.util.Random;

import jp.mc.ancientred.jbrobot.JBRobotConfig;
import jp.mc.ancientred.jbrobot.JBRobotMODContainer;

import net.minecraft.block.Block;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

public class JBVillagerTradeHandler implements VillagerRegistry.IVillageTradeHandler {
	/**
	 * One value per profession. The constructor stores it, and the switch in
	 * manipulateTradesForVillager uses it to choose the offer set.
	 */
	private enum SellerType {
		jointSeller, itemsSeller, modelSeller, motionSeller, carvingItemSeller
	};

	private final SellerType sellerType;
    /**
     * Cached reflective handle to EntityVillager.field_82191_bN. It is looked up on the first
     * successful read and reused after that, and being static it is shared by all handlers.
     */
    public static Field field_field_82191_bN;
    /**
     * Set once a registry lookup throws, so ensureJBOreReference stops retrying. Nothing in this
     * class resets it.
     */
    private static boolean isJBBlocksDisabled = false;
	/**
	 * These block and item fields are static but are read and written through this, which is why
	 * the trade method suppresses static-access warnings. All five handlers share one copy, filled
	 * by whichever handler resolves them first.
	 */
	private static Block JointCore, JointSeat, JointNormal, JointRotator, JointExtender;
	private static Item  JBController, JBMouse, DisassembleBall, ModelTurnWrench, UnitParts;
	private static Item  KeyBindedMotion;
	private static Item  ItemBindedMotion, HumanUpperMotion, HumanLowerMotion, BeastLowerMotion, InsectsMotion, MachineMotion;
	private static Item  CeramicPutty, CeramicChisel, PaintGun, JBCopyTool;
    private static Item JBIFFTag;

    /**
     * Each configured id is registered before its trade handler. Skins are registered only when
     * isClient is true.
     */
    public static final void registerJBVillager(final boolean isClient)
    {
        VillagerRegistry.instance().registerVillagerId(JBRobotConfig.jointSellerVillagerId);
    	VillagerRegistry.instance().registerVillageTradeHandler(JBRobotConfig.jointSellerVillagerId, new JBVillagerTradeHandler(SellerType.jointSeller));
        VillagerRegistry.instance().registerVillagerId(JBRobotConfig.itemsSellerVillagerId);
    	VillagerRegistry.instance().registerVillageTradeHandler(JBRobotConfig.itemsSellerVillagerId, new JBVillagerTradeHandler(SellerType.itemsSeller));
        VillagerRegistry.instance().registerVillagerId(JBRobotConfig.modelSellerVillagerId);
    	VillagerRegistry.instance().registerVillageTradeHandler(JBRobotConfig.modelSellerVillagerId, new JBVillagerTradeHandler(SellerType.modelSeller));
        VillagerRegistry.instance().registerVillagerId(JBRobotConfig.motionSellerVillagerId);
    	VillagerRegistry.instance().registerVillageTradeHandler(JBRobotConfig.motionSellerVillagerId, new JBVillagerTradeHandler(SellerType.motionSeller));
        VillagerRegistry.instance().registerVillagerId(JBRobotConfig.carvingItemSellerVillagerId);
    	VillagerRegistry.instance().registerVillageTradeHandler(JBRobotConfig.carvingItemSellerVillagerId, new JBVillagerTradeHandler(SellerType.carvingItemSeller));
    	
    	// ローカルインスタンスが使うテクスチャを登録
        if (isClient)
        {
            registerJBVillagerSkin();
        }
    }
    
    /**
     * Binds one texture under the jbrobot domain to each of the five villager ids.
     * registerJBVillager calls it only on the client.
     */
    public static void registerJBVillagerSkin()
    {
		VillagerRegistry.instance().registerVillagerSkin(JBRobotConfig.jointSellerVillagerId,
				new ResourceLocation("jbrobot:textures/entity/jbvillagerblock.png"));
		VillagerRegistry.instance().registerVillagerSkin(JBRobotConfig.itemsSellerVillagerId,
				new ResourceLocation("jbrobot:textures/entity/jbvillageritem.png"));
		VillagerRegistry.instance().registerVillagerSkin(JBRobotConfig.modelSellerVillagerId,
				new ResourceLocation("jbrobot:textures/entity/jbvillagermodel.png"));
		VillagerRegistry.instance().registerVillagerSkin(JBRobotConfig.motionSellerVillagerId,
				new ResourceLocation("jbrobot:textures/entity/jbvillagermotion.png"));
		VillagerRegistry.instance().registerVillagerSkin(JBRobotConfig.carvingItemSellerVillagerId,
				new ResourceLocation("jbrobot:textures/entity/jbvillagercarving.png"));
    }

	/**
	 * Each instance serves one profession for its lifetime, because sellerType is final.
	 */
	public JBVillagerTradeHandler(final SellerType type) {
		sellerType = type;
	}

	/**
	 * 取引の内容はvillagerのfield_82191_bNの値に応じて変更される。
	 * @param villager 取引を行うvillager
	 * @param recipeList 取引一覧
	 * @param random ランダムクラス
	 */
	@SuppressWarnings("static-access")
	@Override
	public void manipulateTradesForVillager(final EntityVillager villager,
			final MerchantRecipeList recipeList, final Random random) {

		// Returns before touching recipeList when the other mod is absent or JointCore was not
		// resolved, so the villager keeps whatever offers it already had.
		if (! this.ensureJBOreReference()) {
			return;
		}

		// Read once per call and used only by the jointSeller and motionSeller branches; the other
		// seller types ignore it.
		final float villagerValue = this.getField_82191_bNFromEntityVillager(villager);
		// 値段はすべてEmerald 1個

		switch (this.sellerType) {
		case jointSeller:
			/**
			 * Joint関連のアイテム （パーツ関連はitemsSellerへ）
			 */
			if (villagerValue == 0) {
				// Only a value of exactly 0 sells the single JointCore, and that includes the 0
				// returned after a failed reflective read. Any other value, for example 0.5, gets
				// the four other joint blocks instead.
				recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
						net.minecraft.init.Items.field_151166_bC),
						new ItemStack(this.JointCore, 1, 0)));
			}
			else {
				recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
						net.minecraft.init.Items.field_151166_bC),
						new ItemStack(this.JointSeat, 1, 0)));
				recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
						net.minecraft.init.Items.field_151166_bC),
						new ItemStack(this.JointNormal, 5, 0)));
				recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
						net.minecraft.init.Items.field_151166_bC),
						new ItemStack(this.JointRotator, 3, 0)));
				recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
						net.minecraft.init.Items.field_151166_bC),
						new ItemStack(this.JointExtender, 3, 0)));
			}
			break;

		// A fixed list of six offers regardless of villagerValue. Stack sizes differ by item, for
		// example 16 DisassembleBall or 6 UnitParts, while the price stays one item.
		case itemsSeller:
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(this.JBController, 1, 0)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(this.DisassembleBall, 16, 0)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(this.UnitParts, 6, 0)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(this.JBMouse, 1, 0)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(this.ModelTurnWrench, 2, 0)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(this.JBIFFTag, 2, 0)));
			break;

		// Model items come straight from JBRobotMODContainer, not from the fields that
		// ensureJBOreReference fills. ModelHandItem appears twice, with metadata 0 and 1.
		case modelSeller:
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(JBRobotMODContainer.ModelBazookaGripPartsItem, 1, 0)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(JBRobotMODContainer.ModelBazookaHeadPartsItem, 1, 0)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(JBRobotMODContainer.ModelBazookaTailPartsItem, 1, 0)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(JBRobotMODContainer.ModelBazookaTubePartsItem, 1, 0)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(JBRobotMODContainer.ModelDrillItem, 1, 0)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(JBRobotMODContainer.ModelFaceItem, 1, 0)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(JBRobotMODContainer.ModelHandItem, 1, 0)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(JBRobotMODContainer.ModelHandItem, 1, 1)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(JBRobotMODContainer.ModelLazerGatlingItem, 1, 0)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(JBRobotMODContainer.ModelLazerGunItem, 1, 0)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(JBRobotMODContainer.ModelWheelItem, 1, 0)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(JBRobotMODContainer.ModelThrusterItem, 1, 0)));
			recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
					net.minecraft.init.Items.field_151166_bC),
					new ItemStack(JBRobotMODContainer.ModelMissilePodItem, 1, 0)));
			break;

		case motionSeller:
			// 値が小さいvillagerは入力連動モーション、それ以外は種族別モーションを売る
			if (villagerValue < (MathHelper.func_76129_c(2.0F) * 0.2F)) {
				// The threshold MathHelper.func_76129_c(2.0F) * 0.2F is recomputed on every call.
				// Values below it get the two bound motions, and values equal to or above it get
				// the five body-type motions; every stack is 6.
				recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
						net.minecraft.init.Items.field_151166_bC),
						new ItemStack(this.KeyBindedMotion, 6, 0)));
				recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
						net.minecraft.init.Items.field_151166_bC),
						new ItemStack(this.ItemBindedMotion, 6, 0)));
			} else {
				recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
						net.minecraft.init.Items.field_151166_bC),
						new ItemStack(this.HumanUpperMotion, 6, 0)));
				recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
						net.minecraft.init.Items.field_151166_bC),
						new ItemStack(this.HumanLowerMotion, 6, 0)));
				recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
						net.minecraft.init.Items.field_151166_bC),
						new ItemStack(this.BeastLowerMotion, 6, 0)));
				recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
						net.minecraft.init.Items.field_151166_bC),
						new ItemStack(this.InsectsMotion, 6, 0)));
				recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
						net.minecraft.init.Items.field_151166_bC),
						new ItemStack(this.MachineMotion, 6, 0)));
			}
			break;

		// Three fixed offers, plus one JBCopyTool offer whose size and metadata depend on random.
		case carvingItemSeller:
			{
				recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
						net.minecraft.init.Items.field_151166_bC),
						new ItemStack(this.CeramicPutty, 8, 0)));
				recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
						net.minecraft.init.Items.field_151166_bC),
						new ItemStack(this.CeramicChisel, 1, 0)));
				recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
						net.minecraft.init.Items.field_151166_bC),
						new ItemStack(this.PaintGun, 1, 0)));
				// copytoolはランダムにmeta値と個数を選ぶ
				final int randomNum = random.nextInt(3);
				// nextInt(3) yields 0, 1 or 2. A 0 gives one tool with metadata 0, a 1 gives four
				// with metadata 1, and a 2 falls to default for one with metadata 2. Each trade
				// refresh can therefore offer a different copy tool.
				switch (randomNum) {
				case 0:
					recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
							net.minecraft.init.Items.field_151166_bC),
							new ItemStack(this.JBCopyTool, 1, 0)));
					break;
				case 1:
					recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
							net.minecraft.init.Items.field_151166_bC),
							new ItemStack(this.JBCopyTool, 4, 1)));
					break;
				default:
					recipeList.func_77205_a(new MerchantRecipe(new ItemStack(
							net.minecraft.init.Items.field_151166_bC),
							new ItemStack(this.JBCopyTool, 1, 2)));
					break;
				}
			}
			break;
		}
	}

    /**
     * Resolves the Field on the first call and caches it. Any exception during lookup or read is
     * printed and returned as 0, which callers then treat like a stored 0. If the lookup throws,
     * the cache stays null and the next call tries again.
     */
    public static float getField_82191_bNFromEntityVillager(final EntityVillager villager)
    {
        try
        {
            if (field_field_82191_bN == null)
            {
                field_field_82191_bN = ReflectionHelper.findField(EntityVillager.class, "field_82191_bN");
            }

            return field_field_82191_bN.getFloat(villager);
        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns whether JointCore is available, after first checking the mod-loaded flag in
     * JBRobotMODContainer. Lookups run only while JointCore is null and no earlier attempt has
     * thrown. If findBlock returns null without throwing, the next call tries the whole lookup
     * again.
     */
    private boolean ensureJBOreReference() {
    	if (! JBRobotMODContainer.isJointBlockMODLoaded) {
    		return false;
    	}
    	
    	if ((this.JointCore == null) && !isJBBlocksDisabled) {
    		try {
    			this.JointCore = GameRegistry.findBlock("modJ_JointBlock", "joint_core");
    			this.JointSeat = GameRegistry.findBlock("modJ_JointBlock", "joint_seat");
    			this.JointNormal = GameRegistry.findBlock("modJ_JointBlock", "joint_normal");
    			this.JointRotator = GameRegistry.findBlock("modJ_JointBlock", "joint_rotator");
    			this.JointExtender = GameRegistry.findBlock("modJ_JointBlock", "joint_extender");
    			this.JBController = GameRegistry.findItem("modJ_JointBlock", "jbcontroller");
    			this.JBMouse = GameRegistry.findItem("modJ_JointBlock", "jbmouse");
    			this.DisassembleBall = GameRegistry.findItem("modJ_JointBlock", "disassembleball");
    			this.ModelTurnWrench = GameRegistry.findItem("modJ_JointBlock", "turnwrench");
    			this.UnitParts = GameRegistry.findItem("modJ_JointBlock", "unitparts");
    			this.KeyBindedMotion = GameRegistry.findItem("modJ_JointBlock", "keyresmotionitem");
    			this.ItemBindedMotion = GameRegistry.findItem("modJ_JointBlock", "itemresmotionitem");
    			this.HumanUpperMotion = GameRegistry.findItem("modJ_JointBlock", "humanupmotionitem");
    			this.HumanLowerMotion = GameRegistry.findItem("modJ_JointBlock", "humanlwmotionitem");
    			this.BeastLowerMotion = GameRegistry.findItem("modJ_JointBlock", "beastlwmotionitem");
    			this.InsectsMotion = GameRegistry.findItem("modJ_JointBlock", "insectsmotionitem");
    			this.MachineMotion = GameRegistry.findItem("modJ_JointBlock", "machinemotionitem");
    			this.CeramicPutty = GameRegistry.findItem("modJ_JointBlock", "ceramicputty");
    			this.CeramicChisel = GameRegistry.findItem("modJ_JointBlock", "ceramicchisel");
    			this.PaintGun = GameRegistry.findItem("modJ_JointBlock", "paintgun");
    	        this.JBCopyTool = GameRegistry.findItem("modJ_JointBlock", "jbcopytool");
    			this.JBIFFTag = GameRegistry.findItem("modJ_JointBlock", "jbifftag");
    		} catch (final Exception ex) {
    			// Stops lookups for every handler. Later calls skip the try block and report the
    			// result from JointCore as it stands.
    			isJBBlocksDisabled = true;
    			ex.printStackTrace();
    		}
    	}
    	// JointCore alone decides the result; the other fields are not checked here.
    	return this.JointCore != null;
    }
}
