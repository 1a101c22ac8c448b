// Stand-in for Minecraft 1.7.10's MerchantRecipe: what a villager takes and gives.
package net.minecraft.village;

import net.minecraft.item.ItemStack;

public class MerchantRecipe {

	public final ItemStack buy;
	public final ItemStack sell;

	public MerchantRecipe(ItemStack buy, ItemStack sell) {
		this.buy = buy;
		this.sell = sell;
	}
}
