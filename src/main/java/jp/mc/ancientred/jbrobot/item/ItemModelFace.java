/*
 * Item that gives IJBModelItem the shared ModelRobotFace instance for every metadata value, with
 * no action handler and a render expand of 0.
 */
package jp.mc.ancientred.jbrobot.item;

import jp.mc.ancientred.jbrobot.model.technesample.ModelRobotFace;
import jp.mc.ancientred.jointblock.api.IJBModelItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class ItemModelFace extends Item implements IJBModelItem{

    @Override
    public IJBModel getIJBModel(int meta) {
        return ModelRobotFace.instance;
    }

    @Override
    public IJBActionHandler getIJBActionHandler(int meta) {
        return null;
    }

    @Override
    public double getRenderExpand() {
        return 0;
    }

    /**
     * True whatever world, position or player is passed.
     */
    @Override
    public boolean doesSneakBypassUse(World world, int x, int y, int z, EntityPlayer player) {
        return true;
    }
}
