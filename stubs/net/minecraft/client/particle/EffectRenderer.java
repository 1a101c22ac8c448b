// Stand-in for Minecraft 1.7.10's EffectRenderer: keeps the particles; the host ticks them.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer {

	/** Host part: the live particles, and how many were ever added. */
	public final List<EntityFX> particles = new ArrayList<EntityFX>();
	public int added;

	/** addEffect */
	public void func_78873_a(EntityFX particle) {
		particles.add(particle);
		added++;
	}

	/** Host part: ages every particle and drops the dead. */
	public void tick() {
		for (EntityFX particle : new ArrayList<EntityFX>(particles)) {
			particle.func_70071_h_();
			if (particle.field_70128_L) {
				particles.remove(particle);
			}
		}
	}
}
