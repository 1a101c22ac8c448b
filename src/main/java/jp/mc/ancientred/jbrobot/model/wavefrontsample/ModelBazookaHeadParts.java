/*
 * Renders one OBJ mesh as a joint model part. The first renderAll call records the mesh into an
 * OpenGL display list, and each later call only replays that list. Every call first shifts the
 * current matrix up by scale times 24. The texture is fixed, drawing happens only in pass 0, and
 * modelMeta changes nothing.
 */
package jp.mc.ancientred.jbrobot.model.wavefrontsample;

import jp.mc.ancientred.jointblock.api.IJBJointParameterHolder;
import jp.mc.ancientred.jointblock.api.IJBModelItem;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.obj.WavefrontObject;

import org.lwjgl.opengl.GL11;

public class ModelBazookaHeadParts implements IJBModelItem.IJBModel {

    private static final ResourceLocation objRes = new ResourceLocation("jbrobot:model/bazookahead.obj");
    private static final ResourceLocation res = new ResourceLocation("jbrobot:textures/entity/bazookatexture.png");

    /**
     * Built during class initialization after objRes and res, so its customModel gets a non-null
     * path. Any other instance made through the public constructor records a display list of its
     * own.
     */
    public static ModelBazookaHeadParts instance = new ModelBazookaHeadParts();

    WavefrontObject customModel = new WavefrontObject(objRes);

    private boolean compiled;
    private int displayList;

    public ModelBazookaHeadParts() {
        // NO OP.
    }

    /**
     * 渲染所有
     */
    @Override
    public void renderAll(int modelMeta, float scale) {

        GL11.glTranslatef(0.0F, scale * 24.0F, 0.0F);

        // compiled is false only until the first call. After that, displayList holds the recorded
        // mesh and customModel is not drawn again, so a later change to customModel would not
        // show.
        if (!compiled) {
            this.displayList = GLAllocation.func_74526_a(1);
            // GL_COMPILE records the mesh's draw calls into the list for replay.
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
        return renderPass == 0;
    }

}
