// Stand-in for Minecraft 1.7.10's client: the effect renderer, the sound handler, and (host part) the GL context.
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.particle.EffectRenderer;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

public class Minecraft {

	private static final Minecraft INSTANCE = new Minecraft();

	/** effectRenderer */
	public final EffectRenderer field_71452_i = new EffectRenderer();
	private final SoundHandler soundHandler = new SoundHandler();
	private long window;

	/** getMinecraft */
	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	/** getSoundHandler */
	public SoundHandler func_147118_V() {
		return soundHandler;
	}

	/** Host part: makes a GL context current on this thread, in a hidden window (needs DISPLAY). */
	public void createGLContext() {
		if (window != 0) {
			return;
		}
		if (!GLFW.glfwInit()) {
			throw new IllegalStateException("GLFW could not start: is DISPLAY set (xvfb-run)?");
		}
		GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
		window = GLFW.glfwCreateWindow(64, 64, "Minecraft", 0, 0);
		if (window == 0) {
			throw new IllegalStateException("No GL window could be made");
		}
		GLFW.glfwMakeContextCurrent(window);
		GL.createCapabilities();
	}
}
