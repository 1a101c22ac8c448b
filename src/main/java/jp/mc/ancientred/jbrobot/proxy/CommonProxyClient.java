/*
 * Client-side proxy that overrides the render hook to bind renderers to entity classes.
 * EntityBullet and EntityTempWorker each receive their own new RenderEntityBullet instance.
 */
package jp.mc.ancientred.jbrobot.proxy;

import cpw.mods.fml.client.registry.RenderingRegistry;

import jp.mc.ancientred.jbrobot.entity.EntityBullet;
import jp.mc.ancientred.jbrobot.entity.EntityTempWorker;
import jp.mc.ancientred.jbrobot.entity.render.RenderEntityBullet;

public class CommonProxyClient extends CommonProxy {

	@Override
	public void registerRenderHelper() {
		RenderingRegistry.registerEntityRenderingHandler(EntityBullet.class, new RenderEntityBullet());
		RenderingRegistry.registerEntityRenderingHandler(EntityTempWorker.class, new RenderEntityBullet());
	}
}
