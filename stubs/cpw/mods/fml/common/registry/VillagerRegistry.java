// Stand-in for FML's VillagerRegistry: villager ids, trade handlers per profession and skins.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.village.MerchantRecipeList;

public class VillagerRegistry {

	public interface IVillageTradeHandler {
		void manipulateTradesForVillager(EntityVillager villager, MerchantRecipeList recipeList, Random random);
	}

	private static final VillagerRegistry INSTANCE = new VillagerRegistry();

	/** Host part: what is registered. */
	public final Set<Integer> villagerIds = new LinkedHashSet<Integer>();
	public final Map<Integer, List<IVillageTradeHandler>> tradeHandlers = new LinkedHashMap<Integer, List<IVillageTradeHandler>>();
	public final Map<Integer, ResourceLocation> skins = new LinkedHashMap<Integer, ResourceLocation>();

	public static VillagerRegistry instance() {
		return INSTANCE;
	}

	public void registerVillagerId(int id) {
		villagerIds.add(id);
	}

	public void registerVillageTradeHandler(int villagerId, IVillageTradeHandler handler) {
		if (!tradeHandlers.containsKey(villagerId)) {
			tradeHandlers.put(villagerId, new ArrayList<IVillageTradeHandler>());
		}
		tradeHandlers.get(villagerId).add(handler);
	}

	public void registerVillagerSkin(int villagerId, ResourceLocation skin) {
		skins.put(villagerId, skin);
	}

	/** Host part: hands a villager's new recipe list to every handler of its profession. */
	public void manageVillagerTrades(MerchantRecipeList recipeList, EntityVillager villager, int profession, Random random) {
		if (tradeHandlers.containsKey(profession)) {
			for (IVillageTradeHandler handler : tradeHandlers.get(profession)) {
				handler.manipulateTradesForVillager(villager, recipeList, random);
			}
		}
	}

	/** Host part: a new game starts with nothing registered. */
	public void clear() {
		villagerIds.clear();
		tradeHandlers.clear();
		skins.clear();
	}
}
