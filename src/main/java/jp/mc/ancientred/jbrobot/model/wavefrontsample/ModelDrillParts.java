/*
 * Renders an OBJ mesh as a joint model part through an OpenGL display list. The list is recorded
 * on the first renderAll call and replayed on every call, each time after shifting the matrix up
 * by scale times 24. The texture does not depend on modelMeta, only pass 0 draws, and the
 * render-state hook is empty.
 */
package jp.mc.ancientred.jbrobot.model.wavefrontsample;

import jp.mc.ancientred.jointblock.api.IJBJointParameterHolder;
import jp.mc.ancientred.jointblock.api.IJBModelItem;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.obj.WavefrontObject;

import org.lwjgl.opengl.GL11;

public class ModelDrillParts implements IJBModelItem.IJBModel {

    private static final ResourceLocation objRes = new ResourceLocation("jbrobot:model/drillEx.obj");
    private static final ResourceLocation res = new ResourceLocation("jbrobot:textures/entity/drilltextrue.png");

    public static ModelDrillParts instance = new ModelDrillParts();

    /**
     * Built in each instance's field initializer, which runs after the static objRes is set, so
     * the static instance can load it during class initialization.
     */
    WavefrontObject customModel = new WavefrontObject(objRes);

    private boolean compiled;
    private int displayList;

    public ModelDrillParts() {
        // NO OP.
    }

    /**
     * 渲染所有
     */
    @Override
    public void renderAll(int modelMeta, float scale) {

        GL11.glTranslatef(0.0F, scale * 24.0F, 0.0F);

        if (!compiled) {
            // The returned int is kept as the list name for all later glCallList calls, and this
            // must run where a GL context is current, since glNewList follows.
            this.displayList = GLAllocation.func_74526_a(1);
            // GL_COMPILE: the mesh's calls are recorded for glCallList to replay.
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
        // The same texture is returned for every modelMeta value.
        return res;
    }

    @Override
    public boolean shouldRenderInPass(int modelMeta, int renderPass) {
        return renderPass == 0;
    }
}
