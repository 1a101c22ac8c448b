/*
 * Shows one OBJ mesh as a joint model part. On the first renderAll call the mesh is recorded into
 * an OpenGL display list, and every call replays that list after moving the matrix up by scale
 * times 24. The texture is fixed, drawing happens only in render pass 0, and setRenderState does
 * nothing.
 */
package jp.mc.ancientred.jbrobot.model.wavefrontsample;

import jp.mc.ancientred.jointblock.api.IJBJointParameterHolder;
import jp.mc.ancientred.jointblock.api.IJBModelItem;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.obj.WavefrontObject;

import org.lwjgl.opengl.GL11;

public class ModelLazerGatling implements IJBModelItem.IJBModel {

    private static final ResourceLocation objRes = new ResourceLocation("jbrobot:model/lazergatling.obj");
    /**
     * ModelLazerGun returns this same path string, so the two parts share one texture.
     */
    private static final ResourceLocation res = new ResourceLocation("jbrobot:textures/entity/lazergun.png");

    public static ModelLazerGatling instance = new ModelLazerGatling();

    WavefrontObject customModel = new WavefrontObject(objRes);

    private boolean compiled;
    /**
     * Holds a usable list name only once compiled is true; before the first renderAll call it is
     * still the default 0.
     */
    private int displayList;

    public ModelLazerGatling() {
        // NO OP.
    }

    /**
     * 渲染所有
     */
    @Override
    public void renderAll(int modelMeta, float scale) {

        GL11.glTranslatef(0.0F, scale * 24.0F, 0.0F);

        if (!compiled) {
            this.displayList = GLAllocation.func_74526_a(1);
            // GL_COMPILE: the mesh's draw calls are recorded, and every call replays them.
            GL11.glNewList(this.displayList, GL11.GL_COMPILE);

            customModel.renderAll();

            GL11.glEndList();
            // Set only after glEndList, so the list is marked ready once it is closed and never
            // while it is still recording.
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
