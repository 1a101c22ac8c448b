// Stand-in for Minecraft 1.7.10's PlayerCapabilities: creative (no damage) and the right to edit blocks.
package net.minecraft.entity.player;

public class PlayerCapabilities {

	/** disableDamage, as in creative mode */
	public boolean field_75102_a;
	/** Host part: whether the player may edit blocks. */
	public boolean allowEdit = true;
}
