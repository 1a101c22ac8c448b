// Stand-in for FML's FMLCommonHandler: tells the side the host runs as.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {

	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private Side side = Side.SERVER;

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	public Side getSide() {
		return side;
	}

	/** Host part: the side to run as. */
	public void setSide(Side side) {
		this.side = side;
	}
}
