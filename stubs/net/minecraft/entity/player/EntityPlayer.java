// Stand-in for Minecraft 1.7.10's EntityPlayer: capabilities, a team, and the right to edit blocks.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {

	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	/** Host part: the player's team, or null. */
	public String team;

	public EntityPlayer(World world) {
		super(world);
	}

	/** canAttackPlayer: no attack between two players of the same team. */
	public boolean func_96122_a(EntityPlayer other) {
		return team == null || !team.equals(other.team);
	}

	/** canPlayerEdit */
	public boolean func_82247_a(int x, int y, int z, int side, ItemStack stack) {
		return field_71075_bZ.allowEdit;
	}
}
