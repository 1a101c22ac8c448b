/*
 * Item that gives IJBModelItem the shared ModelBazookaHeadParts model and the shared
 * ActionShootBullet.instanceRocket handler for every metadata value. It also adds the translated
 * jbrobot.info.hasaction line to the list passed to func_77624_a.
 */
package jp.mc.ancientred.jbrobot.item;

import java.util.List;

import jp.mc.ancientred.jbrobot.action.ActionShootBullet;
import jp.mc.ancientred.jbrobot.model.wavefrontsample.ModelBazookaHeadParts;
import jp.mc.ancientred.jointblock.api.IJBModelItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class ItemModelBazookaHeadParts extends Item implements IJBModelItem{

    @Override
    public IJBModel getIJBModel(int meta) {
        return ModelBazookaHeadParts.instance;
    }

    @Override
    public IJBActionHandler getIJBActionHandler(int meta) {
        return ActionShootBullet.instanceRocket;
    }

    @Override
    public double getRenderExpand() {
        return 0;
    }

    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        // One line is added on every call, regardless of the stack, the player or the advanced
        // flag.
        list.add(StatCollector.func_74838_a("jbrobot.info.hasaction"));
    }

    /**
     * True whatever world, position or player is passed.
     */
    @Override
    public boolean doesSneakBypassUse(World world, int x, int y, int z, EntityPlayer player) {
        return true;
    }
}
