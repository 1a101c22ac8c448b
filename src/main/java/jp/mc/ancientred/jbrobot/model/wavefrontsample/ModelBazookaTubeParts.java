/*
 * Draws one OBJ mesh for a joint model part, caching it in an OpenGL display list. The list is
 * filled on the first renderAll call and replayed on each call, after the matrix is shifted up by
 * scale times 24. The part keeps one texture, takes part only in render pass 0, and ignores
 * modelMeta.
 */
package jp.mc.ancientred.jbrobot.model.wavefrontsample;

import jp.mc.ancientred.jointblock.api.IJBJointParameterHolder;
import jp.mc.ancientred.jointblock.api.IJBModelItem;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.obj.WavefrontObject;

import org.lwjgl.opengl.GL11;

public class ModelBazookaTubeParts implements IJBModelItem.IJBModel {

    private static final ResourceLocation objRes = new ResourceLocation("jbrobot:model/bazookatube.obj");
    private static final ResourceLocation res = new ResourceLocation("jbrobot:textures/entity/bazookatexture.png");

    public static ModelBazookaTubeParts instance = new ModelBazookaTubeParts();

    WavefrontObject customModel = new WavefrontObject(objRes);

    private boolean compiled;
    private int displayList;

    public ModelBazookaTubeParts() {
        // NO OP.
    }

    /**
     * 渲染所有
     */
    @Override
    public void renderAll(int modelMeta, float scale) {

        // The shift is applied before the list and not recorded in it, so it follows the scale of
        // each call: scale 0.5 moves up 12 units. The caller's matrix stays moved afterwards.
        GL11.glTranslatef(0.0F, scale * 24.0F, 0.0F);

        if (!compiled) {
            this.displayList = GLAllocation.func_74526_a(1);
            // GL_COMPILE: the mesh's calls go into the list, and every call replays them.
            GL11.glNewList(this.displayList, GL11.GL_COMPILE);

            customModel.renderAll();

            GL11.glEndList();
            compiled = true;
        }
        GL11.glCallList(this.displayList);

    }

    @Override
    public void setRenderState(IJBJointParameterHolder joint, int modelMeta, float scale, float tickPartial,
                               EntityLivingBase entityMayBeNull, int renderPass) {
        // NO OP
    }

    @Override
    public ResourceLocation getTextureResource(int modelMeta) {
        return res;
    }

    @Override
    public boolean shouldRenderInPass(int modelMeta, int renderPass) {
        // Only pass 0 returns true; any other pass number, such as 1, returns false, so the part
        // is left out of that pass.
        return renderPass == 0;
    }
}
