// Stand-in for FML's initialization event (empty).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
