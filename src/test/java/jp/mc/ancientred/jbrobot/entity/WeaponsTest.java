/*
 * Fires the weapon parts from an unturned joint in a server Rig, or places bullets by hand, and
 * checks the results tick by tick. The checks cover damage and who is credited, energy and
 * cooldown, rocket and missile blasts, homing, excluded targets, blocking blocks, removal rules,
 * and the spawn data a client reads. Each test builds its own Rig after a single shared load.
 */
package jp.mc.ancientred.jbrobot.entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;

import jp.mc.ancientred.jbrobot.action.ActionShootBullet;
import jp.mc.ancientred.jbrobot.example.JBRobotExample;
import jp.mc.ancientred.jbrobot.example.JBRobotExample.Rig;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The weapon parts' actions and their bullets' flight, with the joint unturned. */
class WeaponsTest {

	@TempDir
	static File config;

	@BeforeAll
	static void load() throws Exception {
		JBRobotExample.load(Side.SERVER, config, true);
	}

	/**
	 * Returns the first bullet in the world, or null when none is alive. Tests use null to mean a
	 * shot was never fired or was removed.
	 */
	private static EntityBullet bullet(Rig rig) {
		for (Entity entity : rig.world.entities()) {
			if (entity instanceof EntityBullet) {
				return (EntityBullet) entity;
			}
		}
		return null;
	}

	/**
	 * A turn of 0 keeps the joint in its starting orientation for every shot.
	 */
	private static void tick(Rig rig, ActionShootBullet action, int ticks) {
		for (int i = 0; i < ticks; i++) {
			rig.tick(action, 0);
		}
	}

	/** A bullet of the body and player, placed by hand. */
	private static EntityBullet shot(Rig rig, EntityBullet.BulletType type, double x, double z, double motionX, double motionZ) {
		EntityBullet bullet = new EntityBullet(rig.world);
		bullet.shootingEntity = rig.body;
		bullet.conductedPlayer = rig.player;
		bullet.bulletType = type;
		// Every hand-placed bullet starts at y 66 with zero yaw and pitch, so only its motion
		// vector sets its course.
		bullet.func_70080_a(x, 66, z, 0, 0);
		bullet.setBulletVector(motionX, 0, motionZ);
		rig.world.func_72838_d(bullet);
		return bullet;
	}

	@Test
	void lasersHitTheTargetInFront() {
		Rig rig = new Rig(false, 200);
		tick(rig, ActionShootBullet.instanceLGun, 1);
		EntityBullet beam = bullet(rig);
		// One laser gun shot costs 4 energy (200 → 196).
		assertEquals(196, rig.body.energy, 1e-4);
		// Spawned one step north of the joint point (0.5, 67, 0.5), then one tick at 3.5 a tick.
		assertArrayEquals(new double[] { 0.5, 67, -4, 0, 0, -3.5 }, new double[] { beam.field_70165_t, beam.field_70163_u,
				beam.field_70161_v, beam.field_70159_w, beam.field_70181_x, beam.field_70179_y }, 1e-9);
		// On the second tick the beam steps from z −4 to −7.5, crossing the north target at z
		// −5.5.
		tick(rig, ActionShootBullet.instanceLGun, 1);
		EntityLivingBase north = rig.targets.get(2);
		// The default gun damage of 18 leaves the north target at 20 − 18 = 2.
		assertEquals(2, north.health, 1e-4);
		// The hit is credited to the player conducting the robot, not to the body.
		assertSame(rig.player, north.lastDamage.entity);
		assertTrue(beam.field_70128_L);

		Rig gatling = new Rig(false, 200);
		// The gatling hits the down target at (0.5, 60, 0.5), which the body at y 64 stands
		// between.
		tick(gatling, ActionShootBullet.instanceLGatling, 3);
		// A single gatling hit at the default damage of 6 leaves 20 − 6 = 14.
		assertEquals(14, gatling.targets.get(0).health, 1e-4);
		// The body's health stays at 200 even though it is in the path, so its own shots do not
		// hurt it.
		assertEquals(200, gatling.body.health, 1e-4);
		// Three gatling ticks cost 1 energy in total.
		assertEquals(199, gatling.body.energy, 1e-4);
	}

	@Test
	void rocketDamagesAndExplodesAtItsTargetOnTheServerOnly() {
		Rig rig = new Rig(false, 200);
		tick(rig, ActionShootBullet.instanceRocket, 3);
		// The rocket also hits the down target, and its blast is centred on that target's position
		// with strength 3.
		assertEquals(0, rig.targets.get(0).health, 1e-4);
		assertEquals(1, rig.world.explosions.size());
		assertArrayEquals(new double[] { 0.5, 60, 0.5, 3 }, rig.world.explosions.get(0), 1e-9);
		// A rocket costs 15 energy (200 → 185).
		assertEquals(185, rig.body.energy, 1e-4);

		Rig client = new Rig(true, 200);
		int smoke = Minecraft.func_71410_x().field_71452_i.added;
		tick(client, ActionShootBullet.instanceRocket, 3);
		// On the client no explosion is recorded, only the blast sound and 12 particles.
		assertTrue(client.world.explosions.isEmpty());
		assertEquals("[fireworks.largeBlast]", client.world.sounds.toString());
		assertEquals(12, Minecraft.func_71410_x().field_71452_i.added - smoke);

		// From age 16 a rocket blows up midway to an entity within 5 blocks, without tracing.
		Rig slow = new Rig(false, 200);
		// The rocket moves 0.1 a tick east from x 100.5, and the entity at x 104.5 is 4 blocks
		// ahead, within the 5-block range.
		EntityBullet rocket = shot(slow, EntityBullet.BulletType.rokect, 100.5, 0.5, 0.1, 0);
		EntityLivingBase near = new EntityLivingBase(slow.world);
		near.func_70107_b(104.5, 66, 0.5);
		slow.world.func_72838_d(near);
		// Fifteen ticks bring the rocket to age 15, and it does not yet explode.
		for (int i = 0; i < 15; i++) {
			slow.world.tick();
		}
		assertTrue(slow.world.explosions.isEmpty());
		// x is read before the 16th tick, and that tick first moves the rocket to x + 0.1, so the
		// blast centre is the midpoint of that position and 104.5.
		double x = rocket.field_70165_t;
		slow.world.tick();
		assertArrayEquals(new double[] { (104.5 + x + 0.1) / 2, 66, 0.5, 3 }, slow.world.explosions.get(0), 1e-9);
		// The rocket never reaches the entity, so the entity's health stays at 20.
		assertEquals(20, near.health, 1e-4);
	}

	@Test
	void missileHomesOnTheNearestTargetAfterItsFirstTicks() {
		Rig rig = new Rig(false, 200);
		tick(rig, ActionShootBullet.instanceMissile, 1);
		EntityBullet missile = bullet(rig);
		tick(rig, ActionShootBullet.instanceMissile, 13);
		// 14 ticks straight south at 0.5 a tick from (0.5, 67, 1.5), past the south target.
		assertEquals(8.5, missile.field_70161_v, 1e-9);
		tick(rig, ActionShootBullet.instanceMissile, 1);
		// One block toward the south target's mid-height (0.5, 66.9, 6.5), facing that way.
		assertEquals(1, Math.sqrt(missile.func_70092_e(0.5, 67, 8.5)), 1e-9);
		assertEquals(7.5, missile.field_70161_v, 0.01);
		// A yaw of magnitude 180 means the missile now faces north, back toward the target at z
		// 6.5 from z 8.5.
		assertEquals(180, Math.abs(missile.field_70177_z), 1e-3);
		tick(rig, ActionShootBullet.instanceMissile, 1);
		double[] blast = rig.world.explosions.get(0);
		// A missile blast has strength 1.5, half a rocket's.
		assertEquals(1.5, blast[3], 1e-9);
		assertEquals(0, Math.abs(blast[0] - 0.5) + Math.abs(blast[1] - 66.9) + Math.abs(blast[2] - 6.5), 0.3);
		assertTrue(missile.field_70128_L);

		// With no target near, it steps by its target vector: the player's look (yaw 90: west).
		Rig empty = new Rig(false, 200);
		for (EntityLivingBase target : empty.targets) {
			target.func_70106_y();
		}
		// A yaw of 90 turns the player's look west, along −x.
		empty.player.field_70177_z = 90;
		tick(empty, ActionShootBullet.instanceMissile, 15);
		// After 14 ticks south, the 15th tick moves the missile one block west (x 0.5 → −0.5)
		// while z stays at 8.5.
		assertEquals(-0.5, bullet(empty).field_70165_t, 1e-9);
		assertEquals(8.5, bullet(empty).field_70161_v, 1e-9);
	}

	@Test
	void excludedTargetsAreNeverHit() {
		Rig rig = new Rig(false, 200);
		// Three entities stand on the beam's line at z −2, −3 and −4, between the joint and the
		// north target at −5.5: a player with field_75102_a set, a teammate of the player, and a
		// friend of the body.
		rig.player.team = "red";
		EntityPlayer creative = new EntityPlayer(rig.world);
		creative.field_71075_bZ.field_75102_a = true;
		EntityPlayer teammate = new EntityPlayer(rig.world);
		teammate.team = "red";
		EntityLivingBase friend = new EntityLivingBase(rig.world);
		rig.body.friends.add(friend);
		EntityLivingBase[] excluded = { creative, teammate, friend };
		for (int i = 0; i < 3; i++) {
			excluded[i].func_70107_b(0.5, 66, -2 - i);
			rig.world.func_72838_d(excluded[i]);
		}
		tick(rig, ActionShootBullet.instanceLGun, 2);
		for (EntityLivingBase entity : excluded) {
			assertEquals(20, entity.health, 1e-4);
		}
		// The beam passes all three and still hits the north target, leaving 2 health.
		assertEquals(2, rig.targets.get(2).health, 1e-4);
	}

	@Test
	void aBlockInFrontStopsTheShot() {
		Rig rig = new Rig(false, 200);
		// The stone at (0, 67, −3) blocks the north beam, which starts at y 67.
		rig.world.setBlock(0, 67, -3, new Block("stone", Material.rock, 1.5F), 0);
		tick(rig, ActionShootBullet.instanceLGun, 3);
		assertEquals(20, rig.targets.get(2).health, 1e-4);
		assertTrue(bullet(rig) == null);

		Rig rocket = new Rig(false, 200);
		// A stone at y 62 lies between the joint and the down target at y 60.
		rocket.world.setBlock(0, 62, 0, new Block("stone", Material.rock, 1.5F), 0);
		tick(rocket, ActionShootBullet.instanceRocket, 3);
		// The rocket explodes at y 63, the top face of that stone, and the target stays at 20
		// health.
		assertArrayEquals(new double[] { 0.5, 63, 0.5, 3 }, rocket.world.explosions.get(0), 1e-9);
		assertEquals(20, rocket.targets.get(0).health, 1e-4);
	}

	@Test
	void bulletsAreRemovedWhenOldStillOrOrphaned() {
		// Energy 0 makes no difference here because only world.tick runs and the action never
		// fires. The bullets are placed far apart so they never meet the targets or each other.
		Rig rig = new Rig(false, 0);
		EntityBullet old = shot(rig, EntityBullet.BulletType.lazerBeam, 100.5, 100.5, 0, 0.02);
		EntityBullet still = shot(rig, EntityBullet.BulletType.lazerBeam, 200.5, 100.5, 0, 0.005);
		EntityBullet orphan = shot(rig, EntityBullet.BulletType.lazerBeam, 300.5, 100.5, 0, 1);
		orphan.shootingEntity = null;
		rig.world.tick();
		// After a single tick, a bullet moving 0.005 a tick and a bullet with no shooter are both
		// gone.
		assertTrue(still.field_70128_L);
		assertTrue(orphan.field_70128_L);
		// The 0.02-a-tick bullet survives ticks 2 to 300 and is removed on tick 301.
		for (int i = 1; i < 300; i++) {
			rig.world.tick();
		}
		assertFalse(old.field_70128_L);
		rig.world.tick();
		assertTrue(old.field_70128_L);
	}

	@Test
	void cooldownAndEnergyGateTheShots() {
		Rig rig = new Rig(false, 200);
		// Eight ticks give only the first shot.
		tick(rig, ActionShootBullet.instanceLGun, 8);
		assertEquals(196, rig.body.energy, 1e-4);
		// The ninth tick fires again, so gun shots come 8 ticks apart.
		tick(rig, ActionShootBullet.instanceLGun, 1);
		assertEquals(192, rig.body.energy, 1e-4);

		Rig poor = new Rig(false, 3);
		// With 3 energy, below a shot's cost of 4, nothing fires and extra var 0 stays at 0.
		tick(poor, ActionShootBullet.instanceLGun, 1);
		assertTrue(bullet(poor) == null);
		assertEquals(0, poor.joint.getExtraActionVars(0));
		poor.body.energy = 4;
		tick(poor, ActionShootBullet.instanceLGun, 1);
		// Once there is enough energy, the shot fires and extra var 0 reads 7 after the tick.
		assertEquals(7, poor.joint.getExtraActionVars(0));

		Rig alone = new Rig(false, 200);
		// With a null player the action does nothing: the joint's vars are never initialized and
		// no energy is spent.
		ActionShootBullet.instanceLGun.action(alone.world, alone.body, null, alone.joint, alone.joint);
		assertFalse(alone.joint.hasInitExtraActionVars());
		assertEquals(200, alone.body.energy, 1e-4);
	}

	@Test
	void spawnDataCarriesTheBulletToTheClient() {
		Rig server = new Rig(false, 200);
		Rig client = new Rig(true, 200);
		EntityBullet missile = shot(server, EntityBullet.BulletType.missile, 0, 0, 0, 1);
		missile.damage = 7;
		missile.lazerLength = 12;
		missile.lazerWidth = 3;
		missile.targetX = 0.25;
		missile.targetY = -1;
		ByteBuf buffer = Unpooled.buffer();
		// The bullet is written in the server world and read in a separate client world.
		missile.writeSpawnData(buffer);
		EntityBullet copy = new EntityBullet(client.world);
		copy.readSpawnData(buffer);
		// The copy's shooter and player resolve to the client rig's own body and player, not to
		// the server's objects.
		assertSame(client.body, copy.shootingEntity);
		assertSame(client.player, copy.conductedPlayer);
		assertEquals(EntityBullet.BulletType.missile, copy.bulletType);
		assertArrayEquals(new double[] { 7, 12, 3, 0.25, -1, 0 }, new double[] { copy.damage, copy.lazerLength, copy.lazerWidth,
				copy.targetX, copy.targetY, copy.targetZ }, 1e-9);
		// No readable bytes remain, so the read consumed exactly what the write produced.
		assertEquals(0, buffer.readableBytes());

		// The same buffer is reused, and the first read left it empty.
		missile.bulletType = EntityBullet.BulletType.lazerBeam;
		missile.writeSpawnData(buffer);
		EntityBullet beam = new EntityBullet(client.world);
		beam.readSpawnData(buffer);
		// The copy's target vector sums to 0 even though the source holds 0.25 and −1, so a laser
		// beam does not carry its target; the buffer is still fully consumed.
		assertEquals(0, beam.targetX + beam.targetY + beam.targetZ, 1e-9);
		assertEquals(0, buffer.readableBytes());
	}
}
