/*
 * Drives the drill and thruster actions through the example harness's Rig and checks what they
 * leave behind: broken blocks, drops, break effects, spent energy, body velocity, and the
 * EntityTempWorker spawned into the world. The mod is loaded once, server side with the base mod
 * present, before any test runs. Each test then builds its own Rig, ticks an action with a joint
 * turn, and reads the rig's world, body, joint and player. The last test also writes a worker's
 * spawn data to a buffer and reads it back in a client-side rig.
 */
package jp.mc.ancientred.jbrobot.entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.mc.ancientred.jbrobot.action.ActionDrill;
import jp.mc.ancientred.jbrobot.action.ActionThruster;
import jp.mc.ancientred.jbrobot.entity.fx.EntityWhiteSmokeFx;
import jp.mc.ancientred.jbrobot.example.JBRobotExample;
import jp.mc.ancientred.jbrobot.example.JBRobotExample.Rig;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The drill and the thruster, and the worker entity they keep at the joint. */
class WorkersTest {

	@TempDir
	static File config;

	/**
	 * Rock material with the 1.5 that the tick counts in the drill tests are measured against.
	 */
	private static final Block STONE = new Block("stone", Material.rock, 1.5F);

	@BeforeAll
	static void load() throws Exception {
		JBRobotExample.load(Side.SERVER, config, true);
	}

	/**
	 * Picks the EntityTempWorker instances out of the rig's world, in the order entities() gives
	 * them, skipping every other entity.
	 */
	private static List<EntityTempWorker> workers(Rig rig) {
		List<EntityTempWorker> workers = new ArrayList<EntityTempWorker>();
		for (Entity entity : rig.world.entities()) {
			if (entity instanceof EntityTempWorker) {
				workers.add((EntityTempWorker) entity);
			}
		}
		return workers;
	}

	/** A drill at the joint, its tip in block (0, 66, 0), turned this much each tick. */
	private static Rig drill(boolean client, Block atTip, int turn, int ticks) {
		// 200 is the body's starting energy; tests read spending as 200 minus what is left.
		Rig rig = new Rig(client, 200);
		// The last argument is the metadata: it comes back as the @3 on the drop and inside the
		// break effect.
		rig.world.setBlock(0, 66, 0, atTip, 3);
		for (int i = 0; i < ticks; i++) {
			rig.tick(ActionDrill.instance, turn);
		}
		return rig;
	}

	@Test
	void aTurningDrillBreaksTheStoneAtItsTip() {
		// Power 90 / 50 = 1: after a first tick that only records the block, 0.2 a tick reaches the
		// hardness 1.5 on the 8th tick, for 0.2 energy a tick.
		Rig rig = drill(false, STONE, 90, 7);
		EntityTempWorker worker = workers(rig).get(0);
		// The worker's func_145782_y value is kept in the joint's extra slot 0; when no worker is
		// spawned the slot reads -1 instead.
		assertEquals(worker.func_145782_y(), rig.joint.getExtraActionVars(0));
		// The worker sits at the centre of the tip block in x and z, 0.4 above its lower face.
		assertArrayEquals(new double[] { 0.5, 66.4, 0.5 }, new double[] { worker.field_70165_t, worker.field_70163_u, worker.field_70161_v }, 1e-9);
		assertSame(STONE, rig.world.func_147439_a(0, 66, 0));
		rig.tick(ActionDrill.instance, 90);
		assertSame(Blocks.field_150350_a, rig.world.func_147439_a(0, 66, 0));
		// Eight ticks spend 1.4, which is seven paid ticks at 0.2: the first tick, which only
		// records the block, is free.
		assertEquals(1.4, 200 - rig.body.energy, 1e-4);
		// Display name and func_77960_j joined as name@value, so the drop keeps metadata 3.
		assertEquals("stone@3", rig.world.drops.get(0).getDisplayName() + "@" + rig.world.drops.get(0).func_77960_j());
		// The break effect carries the block id and the metadata the block had.
		assertArrayEquals(new int[] { 2001, 0, 66, 0, Block.func_149682_b(STONE) + (3 << 12) }, rig.world.auxEffects.get(0));
		// With the block gone, the worker has set field_70128_L on itself.
		assertTrue(worker.field_70128_L);
	}

	@Test
	void aSlowTurnOrAPowerZeroLayerDigsNothingAround() {
		// Twenty ticks at turn 19 spawn no worker, so slot 0 stays at -1.
		Rig slow = drill(false, STONE, 19, 20);
		assertTrue(workers(slow).isEmpty());
		assertEquals(-1, slow.joint.getExtraActionVars(0));
		// Power 0 digs only its own block; power 1 the 3x3 layer around it.
		Rig[] rigs = { new Rig(false, 200), new Rig(false, 200) };
		for (int power = 0; power < 2; power++) {
			rigs[power].world.setBlock(1, 66, 1, STONE, 0);
			for (int i = 0; i < 10; i++) {
				// Power is turn / 50 in integers, so 20 gives power 0 and 70 gives power 1; only
				// power 1 reaches (1, 66, 1), diagonal to the tip's column.
				rigs[power].tick(ActionDrill.instance, 20 + 50 * power);
			}
		}
		assertSame(STONE, rigs[0].world.func_147439_a(1, 66, 1));
		assertSame(Blocks.field_150350_a, rigs[1].world.func_147439_a(1, 66, 1));
	}

	@Test
	void unbreakableProtectedOrUnpaidBlocksGetNoProgress() {
		// Hardness -1: ten ticks take no energy and send no break effect. This rig is on the
		// client side, where played sounds are recorded.
		Rig bedrock = drill(true, new Block("bedrock", Material.rock, -1F), 90, 10);
		assertEquals(200, bedrock.body.energy, 1e-4);
		assertTrue(bedrock.world.auxEffects.isEmpty());
		assertEquals(5, bedrock.world.sounds.size());
		assertEquals("random.anvil_land", bedrock.world.sounds.get(0));

		Rig rig = new Rig(false, 200);
		// With allowEdit off in the player's capabilities, ten ticks neither break the stone nor
		// take energy.
		rig.player.field_71075_bZ.allowEdit = false;
		rig.world.setBlock(0, 66, 0, STONE, 0);
		for (int i = 0; i < 10; i++) {
			rig.tick(ActionDrill.instance, 90);
		}
		assertSame(STONE, rig.world.func_147439_a(0, 66, 0));
		assertEquals(200, rig.body.energy, 1e-4);

		// Short of energy the progress pauses, and goes on once there is energy again.
		rig.player.field_71075_bZ.allowEdit = true;
		// 0.1 is below the 0.2 that a paid tick costs, so useEntityEnergy refuses and progress
		// waits.
		rig.body.energy = 0.1F;
		for (int i = 0; i < 10; i++) {
			rig.tick(ActionDrill.instance, 90);
		}
		assertSame(STONE, rig.world.func_147439_a(0, 66, 0));
		rig.body.energy = 200;
		// Six ticks still leave the stone and the seventh breaks it: the same seven paid ticks as
		// in the first test.
		for (int i = 0; i < 6; i++) {
			rig.tick(ActionDrill.instance, 90);
		}
		assertSame(STONE, rig.world.func_147439_a(0, 66, 0));
		rig.tick(ActionDrill.instance, 90);
		assertSame(Blocks.field_150350_a, rig.world.func_147439_a(0, 66, 0));
	}

	@Test
	void theThrusterPushesTheBodyAlongTheJointAxis() {
		Rig rig = new Rig(false, 200);
		// No turn, so the joint's +Y is world up.
		rig.tick(ActionThruster.instance, 0);
		// Velocity x, y, z in that order; one tick adds 0.05 along +Y.
		assertArrayEquals(new double[] { 0, 0.05, 0 }, new double[] { rig.body.field_70159_w, rig.body.field_70181_x, rig.body.field_70179_y }, 1e-9);
		assertEquals(0.2, 200 - rig.body.energy, 1e-4);
		EntityTempWorker worker = workers(rig).get(0);
		assertEquals(EntityTempWorker.WorkerType.effect, worker.workerType);
		assertEquals(EntityTempWorker.EFFECT_TYPE_SMOKE, worker.getWorkArg());
		// The smoke worker sits at the joint block's centre, 0.4 lower than the drill's worker.
		assertArrayEquals(new double[] { 0.5, 66, 0.5 }, new double[] { worker.field_70165_t, worker.field_70163_u, worker.field_70161_v }, 1e-9);

		// Turned 90 about X, the joint's +Y points south.
		Rig turned = new Rig(false, 200);
		// The transform rotates y and z about X: (0, 1, 0) becomes (0, cos 90, sin 90) = (0, 0,
		// 1), so the push goes to +Z.
		turned.joint.turn(90, 0, 0);
		// The same Joint object fills two parameters, because it implements both the parameter
		// holder and the vector transformer.
		ActionThruster.instance.action(turned.world, turned.body, turned.player, turned.joint, turned.joint);
		assertArrayEquals(new double[] { 0, 0, 0.05 }, new double[] { turned.body.field_70159_w, turned.body.field_70181_x, turned.body.field_70179_y }, 1e-9);
	}

	@Test
	void thrustIsDampedPastHalfSpeedAndCostsByUnit() {
		Rig rig = new Rig(false, 200);
		// Already moving up at 0.9, the body gets only 0.05 / 2.2 more.
		rig.body.field_70181_x = 0.9;
		// Unit 3 raises the cost of a tick from 0.2 to 0.5.
		rig.body.unitId = 3;
		rig.tick(ActionThruster.instance, 0);
		assertEquals(0.9 + 0.05 / 2.2, rig.body.field_70181_x, 1e-9);
		assertEquals(0.5, 200 - rig.body.energy, 1e-4);
		// 0.4 is below the 0.5 cost, so the next tick adds no speed.
		rig.body.energy = 0.4F;
		rig.tick(ActionThruster.instance, 0);
		assertEquals(0.9 + 0.05 / 2.2, rig.body.field_70181_x, 1e-9);
	}

	@Test
	void onTheClientTheDrillCracksAndSoundsAndTheThrusterSmokes() {
		Minecraft mc = Minecraft.func_71410_x();
		// Eight client ticks on stone leave four crack entries whose fifth value, the stage, rises
		// 1, 4, 7, 9.
		Rig rig = drill(true, STONE, 90, 8);
		List<Integer> progress = new ArrayList<Integer>();
		for (int[] crack : rig.world.crackProgress) {
			progress.add(crack[4]);
		}
		assertEquals("[1, 4, 7, 9]", progress.toString());
		List<String> sounds = new ArrayList<String>();
		// Sounds come from the shared sound handler and are cast to PositionedSoundRecord to read
		// their location.
		for (ISound sound : mc.func_147118_V().played) {
			sounds.add(String.valueOf(((PositionedSoundRecord) sound).location));
		}
		assertEquals("[minecraft:step.stone, minecraft:step.stone, minecraft:step.stone, minecraft:step.stone]", sounds.toString());

		EffectRenderer effects = mc.field_71452_i;
		// The effect renderer belongs to the shared Minecraft instance, so only the particles
		// added from here on are counted.
		int before = effects.added;
		Rig thruster = new Rig(true, 200);
		for (int i = 0; i < 3; i++) {
			thruster.tick(ActionThruster.instance, 0);
		}
		// Three ticks add twelve particles, four per tick.
		assertEquals(12, effects.added - before);
		assertTrue(effects.particles.get(effects.particles.size() - 1) instanceof EntityWhiteSmokeFx);
	}

	@Test
	void workersWithoutBaseOrLifeRemoveThemselvesAndTravelToTheClient() {
		Rig rig = new Rig(false, 200);
		// The orphan has a conductor but no base, and setContinueWork(0) leaves it no work time.
		EntityTempWorker orphan = new EntityTempWorker(rig.world).setConductor(rig.player);
		orphan.setContinueWork(0);
		// The idle worker has a base and the drill type, but no drill action drives it.
		EntityTempWorker idle = new EntityTempWorker(rig.world).setConductor(rig.player).setBase(rig.body)
				.setWorkerType(EntityTempWorker.WorkerType.drill);
		rig.world.func_72838_d(orphan);
		rig.world.func_72838_d(idle);
		// A single world tick is enough for both to set field_70128_L.
		rig.world.tick();
		assertTrue(orphan.field_70128_L);
		assertTrue(idle.field_70128_L);

		// Read back in a new client rig, base and conductor point to that rig's own body and
		// player, not to the server rig's.
		ByteBuf buffer = Unpooled.buffer();
		idle.writeSpawnData(buffer);
		Rig client = new Rig(true, 200);
		EntityTempWorker copy = new EntityTempWorker(client.world);
		copy.readSpawnData(buffer);
		assertSame(client.body, copy.baseEntity);
		assertSame(client.player, copy.conductor);
		assertEquals(EntityTempWorker.WorkerType.drill, copy.workerType);
	}
}
