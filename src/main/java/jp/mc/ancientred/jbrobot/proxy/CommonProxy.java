/*
 * Base proxy whose render hook does nothing; subclasses override it per side.
 */
package jp.mc.ancientred.jbrobot.proxy;

public class CommonProxy {

	public void registerRenderHelper() {
	}
}
