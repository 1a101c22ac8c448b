// Stand-in for Minecraft 1.7.10's EntityVillager: a profession and its trades, unlocked tier by tier.
package net.minecraft.entity.passive;

import cpw.mods.fml.common.registry.VillagerRegistry;

import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

public class EntityVillager extends EntityLivingBase {

	/** the host's trade tier value */
	private float field_82191_bN;
	/** Host part: the profession and the trades so far. */
	public final int profession;
	public final MerchantRecipeList trades = new MerchantRecipeList();

	public EntityVillager(World world, int profession) {
		super(world);
		this.profession = profession;
	}

	/**
	 * Host part: the tier value becomes sqrt(trades so far) x 0.2, then the profession's handlers
	 * fill a new list that is added to the trades. Returns that list.
	 */
	public MerchantRecipeList unlockTrades(Random random) {
		field_82191_bN = MathHelper.func_76129_c((float) trades.size()) * 0.2F;
		MerchantRecipeList added = new MerchantRecipeList();
		VillagerRegistry.instance().manageVillagerTrades(added, this, profession, random);
		trades.addAll(added);
		return added;
	}
}
