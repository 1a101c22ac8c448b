/*
 * Server-side proxy whose render hook is an empty override that registers no renderers.
 */
package jp.mc.ancientred.jbrobot.proxy;

public class CommonProxyServer extends CommonProxy {

	@Override
	public void registerRenderHelper() {
	}
}
