/*
 * Item that gives IJBModelItem the shared ModelBazookaTailParts instance and no action handler.
 * Its render expand is 1, where the grip, head and tube parts use 0.
 */
package jp.mc.ancientred.jbrobot.item;

import jp.mc.ancientred.jbrobot.model.wavefrontsample.ModelBazookaTailParts;
import jp.mc.ancientred.jointblock.api.IJBModelItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class ItemModelBazookaTailParts extends Item implements IJBModelItem{

    @Override
    public IJBModel getIJBModel(int meta) {
        return ModelBazookaTailParts.instance;
    }

    @Override
    public IJBActionHandler getIJBActionHandler(int meta) {
        return null;
    }

    @Override
    public double getRenderExpand() {
        return 1;
    }

    /**
     * True whatever world, position or player is passed.
     */
    @Override
    public boolean doesSneakBypassUse(World world, int x, int y, int z, EntityPlayer player) {
        return true;
    }
}
