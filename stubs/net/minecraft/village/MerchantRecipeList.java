// Stand-in for Minecraft 1.7.10's MerchantRecipeList: a list of recipes.
package net.minecraft.village;

import java.util.ArrayList;

public class MerchantRecipeList extends ArrayList<MerchantRecipe> {

	/** adds a recipe */
	public void func_77205_a(MerchantRecipe recipe) {
		add(recipe);
	}
}
