/*
 * Renders every registered model item, each bullet type and a worker on a real GL context, and
 * checks the output through the Tessellator's recorded batches and GL state queries. @BeforeAll
 * loads the mod client side and makes the context once. All tests share one World and the
 * Tessellator's batch list, so each check looks only at the batches added after a saved size.
 * Model tests push and pop the modelview matrix around their calls and read it back with
 * glGetFloatv. The last test ticks a smoke particle through the shared effect renderer until it is
 * gone.
 */
package jp.mc.ancientred.jbrobot.entity.render;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import jp.mc.ancientred.jbrobot.entity.EntityBullet;
import jp.mc.ancientred.jbrobot.entity.EntityTempWorker;
import jp.mc.ancientred.jbrobot.entity.fx.EntityWhiteSmokeFx;
import jp.mc.ancientred.jbrobot.example.JBRobotExample;
import jp.mc.ancientred.jbrobot.model.technesample.ModelRobotFace;
import jp.mc.ancientred.jbrobot.model.technesample.ModelRobotHand;
import jp.mc.ancientred.jbrobot.model.wavefrontsample.ModelLazerGun;
import jp.mc.ancientred.jointblock.api.IJBModelItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/** Bullets through the registered renderer, the parts' models, and the smoke, on a real GL context. */
class RenderTest {

	@TempDir
	static File config;

	/**
	 * One World shared by every bullet, worker and smoke particle in the class.
	 */
	private static final World WORLD = new World(true);
	/**
	 * One list for the whole run, never cleared; tests work out their share from a saved size.
	 */
	private static final List<Tessellator.Batch> BATCHES = Tessellator.field_78398_a.batches;

	@BeforeAll
	static void load() throws Exception {
		JBRobotExample.load(Side.CLIENT, config, true);
		// Every GL call in the tests needs this context.
		Minecraft.func_71410_x().createGLContext();
	}

	/** Renders a bullet of the type through the registered renderer; returns the new batches. */
	private static List<Tessellator.Batch> render(EntityBullet.BulletType type) {
		EntityBullet bullet = new EntityBullet(WORLD);
		bullet.bulletType = type;
		// The length 48 shows up as the beam's x span, -24 to 24.
		bullet.lazerLength = 48;
		int from = BATCHES.size();
		assertTrue(RenderManager.instance.renderEntity(bullet, 1, 2, 3, 0, 0.5F));
		// A view of the shared list, not a copy.
		return BATCHES.subList(from, BATCHES.size());
	}

	private static float[] modelview() {
		float[] matrix = new float[16];
		// GL hands back the 16 values column by column, so index 0 is the x scale and index 13 the
		// y translation.
		GL11.glGetFloatv(GL11.GL_MODELVIEW_MATRIX, matrix);
		return matrix;
	}

	@Test
	void everyModelAndBulletDrawsInPassZeroWithoutGLError() {
		// Walks every registered item; only IJBModelItem ones are drawn.
		for (Item item : GameRegistry.items.values()) {
			if (item instanceof IJBModelItem) {
				for (ItemStack stack : JBRobotExample.subItems(item)) {
					IJBModelItem.IJBModel model = ((IJBModelItem) item).getIJBModel(stack.func_77960_j());
					// Each model draws in pass 0 and never in pass 1.
					assertTrue(model.shouldRenderInPass(stack.func_77960_j(), 0));
					assertFalse(model.shouldRenderInPass(stack.func_77960_j(), 1));
					GL11.glPushMatrix();
					model.renderAll(stack.func_77960_j(), 0.0625F);
					GL11.glPopMatrix();
				}
			}
		}
		for (EntityBullet.BulletType type : EntityBullet.BulletType.values()) {
			// The beam makes 4 batches; every other bullet type makes 8.
			assertEquals(type == EntityBullet.BulletType.lazerBeam ? 4 : 8, render(type).size());
		}
		int from = BATCHES.size();
		// A worker has a renderer, so renderEntity answers true, yet it adds no batches.
		assertTrue(RenderManager.instance.renderEntity(new EntityTempWorker(WORLD), 0, 0, 0, 0, 0));
		assertEquals(from, BATCHES.size());
		// glGetError reports any error left by the calls above, so one check covers them all.
		assertEquals(GL11.GL_NO_ERROR, GL11.glGetError());
	}

	@Test
	void theBeamIsFourUntexturedQuadsAndLeavesTheGLStateAsFound() {
		GL11.glEnable(GL11.GL_BLEND);
		// Saved so that a matching depth afterwards shows every push was popped.
		int depth = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
		List<Tessellator.Batch> beam = render(EntityBullet.BulletType.lazerBeam);
		for (Tessellator.Batch batch : beam) {
			assertEquals(GL11.GL_QUADS, batch.mode);
			// Vertices 0 and 2 are opposite corners: half of 48 either side in x, 2 either side in
			// y.
			assertArrayEquals(new double[] { -24, -2, 0 }, batch.vertices.get(0), 1e-9);
			assertArrayEquals(new double[] { 24, 2, 0 }, batch.vertices.get(2), 1e-9);
		}
		assertTrue(GL11.glIsEnabled(GL11.GL_TEXTURE_2D));
		assertFalse(GL11.glIsEnabled(GL11.GL_BLEND));
		assertFalse(GL11.glIsEnabled(GL12.GL_RESCALE_NORMAL));
		assertEquals(depth, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
	}

	@Test
	void rocketsAndMissilesAreTexturedWithTheirPartOfTheSheet() {
		List<ResourceLocation> bound = RenderManager.instance.field_78724_e.bound;
		// For each type: half width, half height, then u and v limits on the sheet. The rocket
		// spans u 0 to 1 and v 0 to 40/128; the missile spans u 0 to 0.5 and v 0.5 to 104/128.
		double[][] expected = { { 8, 2, 1, 40 / 128.0, 0, 0 }, { 3, 0.8, 0.5, 104 / 128.0, 0, 0.5 } };
		EntityBullet.BulletType[] types = { EntityBullet.BulletType.rokect, EntityBullet.BulletType.missile };
		for (int i = 0; i < 2; i++) {
			int depth = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
			for (Tessellator.Batch batch : render(types[i])) {
				double[] low = batch.vertices.get(0), high = batch.vertices.get(2);
				assertArrayEquals(new double[] { -expected[i][0], -expected[i][1], 0, 0, expected[i][5] }, low, 1e-6);
				assertArrayEquals(new double[] { expected[i][0], expected[i][1], 0, expected[i][2], expected[i][3] }, high, 1e-6);
			}
			// Both types bind the same rocket sheet.
			assertEquals(new ResourceLocation("jbrobot:textures/entity/rocket.png"), bound.get(bound.size() - 1));
			assertEquals(depth, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
		}
	}

	@Test
	void wavefrontPartsCompileTheirMeshOnceAndMoveUpEachCall() throws Exception {
		// displayList is private, so it is read by reflection.
		Field list = ModelLazerGun.class.getDeclaredField("displayList");
		list.setAccessible(true);
		GL11.glPushMatrix();
		GL11.glLoadIdentity();
		ModelLazerGun.instance.renderAll(0, 0.0625F);
		// The first call compiles the mesh and stores the id of its GL list.
		int compiled = list.getInt(ModelLazerGun.instance);
		assertTrue(GL11.glIsList(compiled));
		ModelLazerGun.instance.renderAll(0, 0.0625F);
		// The second call keeps the same id and does not compile again.
		assertEquals(compiled, list.getInt(ModelLazerGun.instance));
		// From identity, two calls leave a y translation of 3 in total.
		assertEquals(3.0F, modelview()[13], 1e-6);
		GL11.glPopMatrix();
		assertEquals(GL11.GL_NO_ERROR, GL11.glGetError());
	}

	@Test
	void theHandIsMirroredForMetaOneOnlyAndTheFaceDrawsEveryPart() {
		for (int meta = 0; meta < 2; meta++) {
			GL11.glPushMatrix();
			GL11.glLoadIdentity();
			// Culling is switched off first, so the check below shows that renderAll turns it back
			// on.
			GL11.glDisable(GL11.GL_CULL_FACE);
			ModelRobotHand.instanceRight.renderAll(meta, 0.0625F);
			// Meta 1 flips the x scale to -1; meta 0 keeps it at 1.
			assertEquals(meta == 1 ? -1 : 1, modelview()[0], 1e-6);
			assertTrue(GL11.glIsEnabled(GL11.GL_CULL_FACE));
			GL11.glPopMatrix();
		}
		ModelRobotFace.instance.renderAll(0, 0.5F);
		// All 24 parts are drawn, each at the scale passed in.
		assertEquals(24, ModelRobotFace.instance.boxList.size());
		for (ModelRenderer part : ModelRobotFace.instance.boxList) {
			assertEquals(0.5F, part.lastScale);
		}
	}

	@Test
	void smokeDriftsUpAndEndsAfterItsLife() {
		EffectRenderer effects = Minecraft.func_71410_x().field_71452_i;
		EntityWhiteSmokeFx smoke = new EntityWhiteSmokeFx(WORLD, 0, 10, 0);
		effects.func_78873_a(smoke);
		int ticks = 0;
		// The 100-tick cap ends the loop if the particle never leaves.
		while (effects.particles.contains(smoke) && ticks < 100) {
			effects.tick();
			ticks++;
		}
		// The smoke lasts more than 1 tick and fewer than 40.
		assertTrue(ticks > 1 && ticks < 40, "ticks " + ticks);
		assertTrue(smoke.field_70163_u > 10);
		// x plus z stays 0, while y has gone up from 10.
		assertEquals(0, smoke.field_70165_t + smoke.field_70161_v, 1e-9);
	}
}
