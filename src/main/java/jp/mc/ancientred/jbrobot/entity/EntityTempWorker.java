/*
 * Short-lived helper entity that, for a base entity and a player, either digs a block near itself
 * or shows smoke. Its remaining life and a work argument are kept in data watcher slots so the
 * client sees them. Each update lowers the life by one and the entity removes itself at zero, so
 * callers keep it running through setContinueWork, which resets the life to 10. Drilling picks the
 * nearest solid block at its own height, spends the base entity's energy each tick, and breaks the
 * block once accumulated hits reach its hardness. Effect work only spawns smoke on the client when
 * the argument is EFFECT_TYPE_SMOKE.
 */
package jp.mc.ancientred.jbrobot.entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import jp.mc.ancientred.jbrobot.entity.fx.EntityWhiteSmokeFx;
import jp.mc.ancientred.jointblock.api.IJBEntityState;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * 一時的な作業を行う内部エンティティ
 */
public class EntityTempWorker extends Entity implements IEntityAdditionalSpawnData {

	/**
	 * Data watcher slot ids: 10 holds the life counter as a short and 11 holds the work argument
	 * as a byte, matching the getters that read them.
	 */
	private static final int DW_ENTITY_LIMIT = 10;
	private static final int DW_WORKARG = 11;
	
	public static enum WorkerType {
		drill, effect;
	}

	/**
	 * Argument value that makes effect work spawn smoke; for drills the same argument is the
	 * power.
	 */
	public static final byte EFFECT_TYPE_SMOKE = 10;
	public WorkerType workerType = WorkerType.effect;
	public EntityLivingBase baseEntity;
	public EntityPlayer conductor;
	/**
	 * Dig progress: 0 means no block in progress and 1 means a block was just chosen. It is not
	 * synced, so each side keeps its own count.
	 */
	public int hittingTick;
	public int hittingBlockId;
	public int workingX;
	public int workingY;
	public int workingZ;

	public EntityTempWorker(World world) {
		super(world);
		// Immune to fire and passes through blocks.
		this.field_70178_ae = true;
		this.field_70145_X = true;
	}

	@Override
	protected void func_70088_a() {
		// The default life of 0 means a worker never given a limit dies on its first update.
		this.field_70180_af.func_75682_a(DW_ENTITY_LIMIT, Short.valueOf((short) 0));
		this.field_70180_af.func_75682_a(DW_WORKARG, Byte.valueOf((byte) 0));
	}

    @Override
	public boolean func_85032_ar()
    {
        // Reports itself as invulnerable.
        return true;
    }

    @Override
	public boolean func_70075_an()
    {
        // Cannot be hit with items.
        return false;
    }

	@Override
	public boolean func_96092_aw() {
		return false;
	}

	@Override
	public void func_70056_a(double posX, double posY, double posZ,
			float rotationYaw, float rotationPitch, int increments) {
		// Server position updates are applied at once; the rotation and increment arguments are
		// ignored.
		this.func_70107_b(posX, posY, posZ);
	}

	public EntityTempWorker setConductor(EntityPlayer entityPlayer) {
		this.conductor = entityPlayer;
		return this;
	}

	public EntityTempWorker setBase(EntityLivingBase entityLivingBase) {
		this.baseEntity = entityLivingBase;
		return this;
	}

	public EntityTempWorker setWorkerType(WorkerType workerType) {
		this.workerType = workerType;
		return this;
	}

	public void setLifeLimit(short limit) {
		this.field_70180_af.func_75692_b(DW_ENTITY_LIMIT, Short.valueOf(limit));
	}

	public short getLifeLimit() {
		return this.field_70180_af.func_75693_b(DW_ENTITY_LIMIT);
	}

	public void setWorkArg(byte arg) {
		this.field_70180_af.func_75692_b(DW_WORKARG, Byte.valueOf(arg));
	}

	public byte getWorkArg() {
		return this.field_70180_af.func_75683_a(DW_WORKARG);
	}

	/**
	 * Renews the life to 10 and sets the argument. A caller that stops calling this lets the
	 * worker expire on the tenth update after its last call.
	 */
	public void setContinueWork(int workArg) {
		this.setLifeLimit((short) 10);
		this.setWorkArg((byte) workArg);
	}

	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void func_70071_h_() {
		short lifeLimit = this.getLifeLimit();
		// The count drops before the check, so a life of 10 allows nine working updates and ends
		// on the tenth.
		lifeLimit--;
		this.setLifeLimit(lifeLimit);

		if (baseEntity == null || conductor == null || lifeLimit <= 0) {
			this.func_70106_y();
			if (this.field_70170_p.field_72995_K) {
				// Clears the crack overlay this entity drew, which is keyed by its entity id.
				this.field_70170_p.func_147443_d(this.func_145782_y(), 0, 0, 0, -1);
			}
			return;
		}
		// The base update runs only for workers that survived the check.
		super.func_70071_h_();
		switch (workerType) {
		case drill:// 掘削
			doDrillWork();
			break;
		default:
			doEffectWork();
		}
	}

	// エフェクトの描画
	private void doEffectWork() {
		// The server does nothing for effect work.
		if(!this.field_70170_p.field_72995_K){
			return;
		}
		switch (getWorkArg()) {
		case EFFECT_TYPE_SMOKE:
			spawnWhiteSmoke();
			break;
		}
	}

	// 掘削作業の分岐処理
	private void doDrillWork() {
		int targetX = 0;
		int targetY = 0;
		int targetZ = 0;
		// Only blocks at the floored entity height are scanned: one column at power 0, or a 3 by 3
		// square at power 1 or more.
		int baseX = MathHelper.func_76128_c(this.field_70165_t);
		int baseY = MathHelper.func_76128_c(this.field_70163_u);
		int baseZ = MathHelper.func_76128_c(this.field_70161_v);
		double distMin = -1;
		Block blockHit = null;
		int power = getWorkArg();
		int range = power >= 1 ? 1 : 0;
		for (int x = baseX - range; x <= baseX + range; x++) {
			for (int z = baseZ - range; z <= baseZ + range; z++) {
				final Block block = field_70170_p.func_147439_a(x, baseY, z);
				if (block == null || block == Blocks.field_150350_a || !block.func_149688_o().func_76220_a()) {
					continue;
				}
				// Picks the block whose centre is nearest in squared distance; ties keep the first
				// found, scanning x then z upward.
				double dist = this.func_70092_e(x + 0.5D, baseY + 0.5D,
						z + 0.5D);
				if (distMin == -1 || distMin > dist) {
					distMin = dist;
					targetX = x;
					targetY = baseY;
					targetZ = z;
					blockHit = block;
				}
			}
		}
		if (blockHit == null) {
			hittingTick = 0;
			return;
		}
		int blockId = Block.func_149682_b(blockHit);
		float hardness = blockHit.func_149712_f(this.field_70170_p, targetX, targetY, targetZ);
		// 掘削不可判定
		if (hardness < 0 || !this.conductor.func_82247_a(targetX, targetY, targetZ, 0, null)) {
			hittingTick = 0;
			if (this.field_70170_p.field_72995_K && this.field_70173_aa % 2 == 0) {
				this.field_70170_p.func_72980_b(this.field_70165_t, this.field_70163_u,
						this.field_70161_v, "random.anvil_land", 1.0F, 2.0F, true);
			}
			return;
		}
		// A new target only records itself with hittingTick 1 and costs no energy; digging starts
		// on the next update, so switching blocks restarts progress.
		if (hittingTick == 0 || blockId != hittingBlockId || workingX != targetX || workingY != targetY
				|| workingZ != targetZ) {
			hittingTick = 1;
			hittingBlockId = blockId;
			workingX = targetX;
			workingY = targetY;
			workingZ = targetZ;
			return;
		}
		// Each dig tick costs 0.1 × (1 + power) energy from the base entity. If the base has no
		// energy state or too little energy, progress stalls without resetting.
		if (!(baseEntity instanceof IJBEntityState)
				|| !((IJBEntityState) baseEntity).useEntityEnergy(0.1F * (1 + power))) {
			return;
		}
		hittingTick++;// 掘削中

		// Example: power 0 adds 0.1 per tick, so hardness 1.5 needs hittingTick 15; power 2 adds
		// 0.3 per tick and finishes at hittingTick 5.
		float totalHit = hittingTick * (1 + power) / 10F;
		if (this.field_70170_p.field_72995_K && this.field_70173_aa % 2 == 0) {
			// The crack stage is the finished fraction times 10, minus 1; for example, totalHit
			// 0.3 on hardness 1.5 gives stage 1.
			this.field_70170_p.func_147443_d(this.func_145782_y(), targetX, targetY, targetZ, (int) ((totalHit / hardness) * 10F) - 1);
			playDigSound(targetX, targetY, targetZ, blockHit);
		}

		if (totalHit >= hardness) {// 掘削が完了した場合
			// The metadata is read before the block turns to air, for the drop and the break effect.
			int blockMeta = this.field_70170_p.func_72805_g(targetX, targetY, targetZ);
			// Drops with fortune 0, clears the block, and sends the effect with id + (meta << 12).
			// The worker then removes itself.
			blockHit.func_149697_b(this.field_70170_p, targetX, targetY, targetZ,
					blockMeta, 0);
			this.field_70170_p.func_147468_f(targetX, targetY, targetZ);
			this.field_70170_p.func_72926_e(2001, targetX, targetY, targetZ,
					Block.func_149682_b(blockHit)
					+ (blockMeta << 12));
			this.func_70106_y();
		}
	}

	@SideOnly(Side.CLIENT)
	private void playDigSound(int posX, int posY, int posZ, Block block) {
		Minecraft.func_71410_x().func_147118_V().func_147682_a(
				new PositionedSoundRecord(
						new ResourceLocation(block.field_149762_H.func_150498_e()),
						(block.field_149762_H.func_150497_c() + 1.0F) / 8.0F,
						block.field_149762_H.func_150494_d() * 0.5F,
						posX + 0.5F,
						posY + 0.5F,
						posZ + 0.5F));
	}

	@SideOnly(Side.CLIENT)
	public void spawnWhiteSmoke() {
		// Four particles, all at the previous-tick position.
		for (int i = 0; i < 4; ++i) {
			Minecraft.func_71410_x().field_71452_i.func_78873_a(new EntityWhiteSmokeFx(this.field_70170_p,
					this.field_70169_q, this.field_70167_r, this.field_70166_s));
		}
	}

	/**
	 * (abstract) Protected helper method to read subclass entity data from NBT.
	 */
	@Override
	protected void func_70037_a(NBTTagCompound tag) {
	}

	/**
	 * (abstract) Protected helper method to write subclass entity data to NBT.
	 */
	@Override
	protected void func_70014_b(NBTTagCompound tag) {
	}

	@Override
	public void writeSpawnData(ByteBuf buffer) {
		// Only the two entity ids (-1 when null) and the type ordinal are sent, in the order
		// readSpawnData reads them. Life and argument reach the client through the data watcher.
		if (baseEntity == null) {
			buffer.writeInt(-1);
		} else {
			buffer.writeInt(baseEntity.func_145782_y());
		}
		if (conductor == null) {
			buffer.writeInt(-1);
		} else {
			buffer.writeInt(conductor.func_145782_y());
		}
		buffer.writeInt(workerType.ordinal());
	}

	@Override
	public void readSpawnData(ByteBuf additionalData) {
		// An id that resolves to nothing or to the wrong type leaves the field null, so the client
		// copy removes itself on its first update.
		Entity entity = field_70170_p.func_73045_a(additionalData.readInt());
		if(entity instanceof EntityLivingBase){
			baseEntity = (EntityLivingBase) entity;
		}
		entity = field_70170_p.func_73045_a(additionalData.readInt());
		if(entity instanceof EntityPlayer){
			conductor = (EntityPlayer) entity;
		}
		workerType = WorkerType.values()[additionalData.readInt()];
	}
}
