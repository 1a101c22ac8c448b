// Stand-in for FML's post-initialization event (empty).
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
