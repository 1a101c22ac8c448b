/*
 * Draws bullet entities in the world. func_76986_a passes only EntityBullet instances to doRender.
 * doRender positions and rotates the bullet, then branches on bulletType. Types other than rokect
 * and missile become untextured, additively blended crossed quads sized from lazerLength and
 * lazerWidth. Rokect and missile become textured crossed quads with fixed sizes and texture
 * regions. All transforms sit inside one matrix push/pop, and each GL capability that gets
 * switched is restored before returning.
 */
package jp.mc.ancientred.jbrobot.entity.render;

import jp.mc.ancientred.jbrobot.entity.EntityBullet;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class RenderEntityBullet extends Render {
    private static final ResourceLocation rocketTextures = new ResourceLocation(
            "jbrobot:textures/entity/rocket.png");

    public void doRender(EntityBullet entityBullet, double renderPosX,
            double renderPosY, double renderPosZ, float scale, float tickPartial) {
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        // Paired with the pop at the end so this bullet's rotations and scales do not carry over
        // to later draws.
        GL11.glPushMatrix();
        GL11.glTranslatef((float) renderPosX, (float) renderPosY, (float) renderPosZ);
        // Interpolates by tickPartial from field_70126_B toward field_70177_z, then offsets by
        // -90; for example, 10 and 20 at 0.5 give 15, so the turn is -75 degrees about Y.
        GL11.glRotatef(entityBullet.field_70126_B + (entityBullet.field_70177_z - entityBullet.field_70126_B) * tickPartial - 90.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(entityBullet.field_70127_C + (entityBullet.field_70125_A - entityBullet.field_70127_C) * tickPartial, 0.0F, 0.0F, 1.0F);
        if(entityBullet.bulletType != EntityBullet.BulletType.rokect
        && entityBullet.bulletType != EntityBullet.BulletType.missile){
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_BLEND);

            // Additive blending: each colour is scaled by its alpha and added, so overlapping
            // quads brighten instead of covering each other.
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);

            float lazerScale = 0.05625F;
            GL11.glRotatef(45.0F, 1.0F, 0.0F, 0.0F);
            GL11.glScalef(lazerScale, lazerScale, lazerScale);
            // The translation is in scaled units, so -4 shifts the beam 4 × 0.05625 = 0.225 blocks
            // along X.
            GL11.glTranslatef(-4.0F, 0.0F, 0.0F);

            // Vertices sit at plus and minus these halves, so a lazerLength of 10 spans -5 to 5,
            // the full 10 units before scaling.
            double lazerLength = entityBullet.lazerLength/2d;
            double lazerWidth = entityBullet.lazerWidth/2d;

            Tessellator tessellator = Tessellator.field_78398_a;
            // After the 45 degree tilt, four 90 degree turns put quads at 135, 225, 315 and 405
            // degrees, which gives two crossed planes, each drawn from both faces.
            for (int i = 0; i < 4; ++i)
            {
                GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
                GL11.glNormal3f(0.0F, 0.0F, 1.0F);
                tessellator.func_78371_b(GL11.GL_QUADS);
                tessellator.func_78369_a(1.0f, 1.0f, 1.0f, 0.8f);
                tessellator.func_78380_c(983280);
                tessellator.func_78377_a(-lazerLength, -lazerWidth, 0.0d);
                tessellator.func_78377_a(lazerLength, -lazerWidth, 0.0d);
                tessellator.func_78377_a( lazerLength,  lazerWidth, 0.0d);
                tessellator.func_78377_a(-lazerLength,  lazerWidth, 0.0d);
                tessellator.func_78381_a();
            }

            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
        } else {
            this.field_76990_c.field_78724_e.func_110577_a(rocketTextures);
            Tessellator tessellator = Tessellator.field_78398_a;
            double bulletLength;
            double bulletWidth;
            float uMin;
            float uMax;
            float vMin;
            float vMax;
            // These are half extents, so with the 0.12 scale a missile spans 6 × 0.12 = 0.72
            // blocks and a rocket 16 × 0.12 = 1.92. UVs are texel counts over 64 and 128, so the
            // missile uses u 0 to 0.5 and v 0.5 to 0.8125.
            if(entityBullet.bulletType == EntityBullet.BulletType.missile){
                bulletLength = 3d;
                bulletWidth = 0.8d;
                uMin = 0f/64f;
                uMax = (4+28)/64f;
                vMin = 64f/128f;
                vMax = 104f/128f;
                GL11.glScalef(0.12f, 0.12f, 0.12f);
            } else {
                bulletLength = 8d;
                bulletWidth = 2d;
                uMin = 0;
                uMax = 64f/64f;
                vMin = 0;
                vMax = 40f/128f;
                GL11.glScalef(0.12f, 0.12f, 0.12f);
            }
            // Eight 45 degree turns total 360, so this draws four distinct planes around X, each
            // from both faces.
            for (int i = 0; i < 8; ++i)
            {
                GL11.glRotatef(45.0F, 1.0F, 0.0F, 0.0F);
                GL11.glNormal3f(0.0F, 0.0F, 1.0F);
                tessellator.func_78382_b();
                tessellator.func_78374_a(-bulletLength, -bulletWidth, 0.0D, uMin, vMin);
                tessellator.func_78374_a(bulletLength, -bulletWidth, 0.0D, uMax, vMin);
                tessellator.func_78374_a(bulletLength, bulletWidth, 0.0D, uMax, vMax);
                tessellator.func_78374_a(-bulletLength, bulletWidth, 0.0D, uMin, vMax);
                tessellator.func_78381_a();
            }
        }

        GL11.glPopMatrix();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);

    }

    /**
     * Returns the same texture for every entity, matching what the rocket branch binds.
     */
    protected ResourceLocation func_110775_a(Entity entity) {
        return rocketTextures;
    }

    /**
     * Accepts any Entity but draws only EntityBullet instances; anything else produces no output.
     */
    public void func_76986_a(Entity entity, double renderPosX, double renderPosY,
            double renderPosZ, float scale, float tickPartial) {
        if (entity instanceof EntityBullet)
            this.doRender((EntityBullet)entity, renderPosX, renderPosY, renderPosZ, scale, tickPartial);
    }

    public void func_76979_b(Entity entity, double renderPosX,
            double renderPosY, double renderPosZ, float scale, float tickPartial) {
    }
}
