// Stand-in for Minecraft 1.7.10's PositionedSoundRecord: a sound at a place.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord implements ISound {

	/** Host part: the sound's name. */
	public final ResourceLocation location;

	public PositionedSoundRecord(ResourceLocation location, float volume, float pitch, float x, float y, float z) {
		this.location = location;
	}
}
