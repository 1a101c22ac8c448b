// Stand-in for Minecraft 1.7.10's IIconRegister (the texture map): keeps the icon names registered.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.IIcon;

public class IIconRegister {

	/** Host part: the names registered, in order. */
	public final List<String> registered = new ArrayList<String>();

	/** registerIcon */
	public IIcon func_94245_a(final String name) {
		registered.add(name);
		return new IIcon() {
			@Override
			public String getIconName() {
				return name;
			}
		};
	}
}
