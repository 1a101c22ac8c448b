// Stand-in for FML's IEntityAdditionalSpawnData: extra data sent with an entity's spawn.
package cpw.mods.fml.common.registry;

import io.netty.buffer.ByteBuf;

public interface IEntityAdditionalSpawnData {

	void writeSpawnData(ByteBuf buffer);

	void readSpawnData(ByteBuf additionalData);
}
