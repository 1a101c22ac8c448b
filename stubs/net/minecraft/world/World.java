// Stand-in for Minecraft 1.7.10's World: entities by id, blocks by position, and the events the host reads.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class World {

	/** isRemote: true for the client's world */
	public final boolean field_72995_K;
	private final Map<Integer, Entity> entities = new LinkedHashMap<Integer, Entity>();
	private int nextEntityId = 1;
	private final Map<String, Object[]> blocks = new LinkedHashMap<String, Object[]>();

	/** Host part: what happened, for the host to read. */
	public final List<double[]> explosions = new ArrayList<double[]>();
	public final List<String> sounds = new ArrayList<String>();
	public final List<int[]> crackProgress = new ArrayList<int[]>();
	public final List<int[]> auxEffects = new ArrayList<int[]>();
	public final List<ItemStack> drops = new ArrayList<ItemStack>();

	public World(boolean isRemote) {
		field_72995_K = isRemote;
	}

	/** spawnEntityInWorld: ids count from 1. */
	public boolean func_72838_d(Entity entity) {
		entity.setEntityId(nextEntityId++);
		entities.put(entity.func_145782_y(), entity);
		return true;
	}

	/** getEntityByID */
	public Entity func_73045_a(int id) {
		return entities.get(id);
	}

	/** the entities whose boxes meet the box, but one */
	public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
		List<Entity> found = new ArrayList<Entity>();
		for (Entity entity : entities.values()) {
			if (entity != except && entity.field_70121_D.intersects(box)) {
				found.add(entity);
			}
		}
		return found;
	}

	/** rayTraceBlocks: the first solid block along the segment, hit where the segment enters it. */
	public MovingObjectPosition func_147447_a(Vec3 from, Vec3 to, boolean liquids, boolean ignoreNoBox, boolean lastUncollidable) {
		MovingObjectPosition nearest = null;
		for (Object[] placed : blocks.values()) {
			int[] pos = (int[]) placed[0];
			if (((Block) placed[1]).func_149688_o().func_76220_a()) {
				MovingObjectPosition hit = new AxisAlignedBB(pos[0], pos[1], pos[2], pos[0] + 1, pos[1] + 1, pos[2] + 1).func_72327_a(from, to);
				if (hit != null && (nearest == null || from.func_72438_d(hit.field_72307_f) < from.func_72438_d(nearest.field_72307_f))) {
					nearest = hit;
				}
			}
		}
		return nearest;
	}

	/** createExplosion: kept as (x, y, z, strength). */
	public void func_72876_a(Entity entity, double x, double y, double z, float strength, boolean smoke) {
		explosions.add(new double[] { x, y, z, strength });
	}

	/** playSound: its name is kept. */
	public void func_72980_b(double x, double y, double z, String name, float volume, float pitch, boolean delay) {
		sounds.add(name);
	}

	/** getBlock: air where none is set */
	public Block func_147439_a(int x, int y, int z) {
		Object[] placed = blocks.get(x + "," + y + "," + z);
		return placed == null ? Blocks.field_150350_a : (Block) placed[1];
	}

	/** getBlockMetadata */
	public int func_72805_g(int x, int y, int z) {
		Object[] placed = blocks.get(x + "," + y + "," + z);
		return placed == null ? 0 : (Integer) placed[2];
	}

	/** Host part: sets a block with its metadata. */
	public void setBlock(int x, int y, int z, Block block, int meta) {
		blocks.put(x + "," + y + "," + z, new Object[] { new int[] { x, y, z }, block, meta });
	}

	/** setBlockToAir */
	public boolean func_147468_f(int x, int y, int z) {
		return blocks.remove(x + "," + y + "," + z) != null;
	}

	/** destroyBlockInWorldPartially: kept as (entity id, x, y, z, progress). */
	public void func_147443_d(int entityId, int x, int y, int z, int progress) {
		crackProgress.add(new int[] { entityId, x, y, z, progress });
	}

	/** playAuxSFX: kept as (type, x, y, z, data). */
	public void func_72926_e(int type, int x, int y, int z, int data) {
		auxEffects.add(new int[] { type, x, y, z, data });
	}

	/** Host part: every live entity, in spawn order. */
	public List<Entity> entities() {
		return new ArrayList<Entity>(entities.values());
	}

	/** Host part: one tick updates every live entity, then drops the dead. */
	public void tick() {
		for (Entity entity : entities()) {
			if (!entity.field_70128_L) {
				entity.func_70071_h_();
			}
		}
		for (Entity entity : entities()) {
			if (entity.field_70128_L) {
				entities.remove(entity.func_145782_y());
			}
		}
	}
}
