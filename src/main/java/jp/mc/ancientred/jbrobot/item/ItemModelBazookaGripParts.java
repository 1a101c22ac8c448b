/*
 * Item that gives IJBModelItem the shared ModelBazookaGripParts instance for every metadata value,
 * with no action handler and a render expand of 0.
 */
package jp.mc.ancientred.jbrobot.item;

import jp.mc.ancientred.jbrobot.model.wavefrontsample.ModelBazookaGripParts;
import jp.mc.ancientred.jointblock.api.IJBModelItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class ItemModelBazookaGripParts extends Item implements IJBModelItem{

    @Override
    public IJBModel getIJBModel(int meta) {
        return ModelBazookaGripParts.instance;
    }

    @Override
    public IJBActionHandler getIJBActionHandler(int meta) {
        // Returns no handler; among the bazooka parts, only the head part returns one.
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
