// Stand-in for Minecraft 1.7.10's SoundHandler: keeps the sounds played.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {

	/** Host part: what was played. */
	public final List<ISound> played = new ArrayList<ISound>();

	/** playSound */
	public void func_147682_a(ISound sound) {
		played.add(sound);
	}
}
