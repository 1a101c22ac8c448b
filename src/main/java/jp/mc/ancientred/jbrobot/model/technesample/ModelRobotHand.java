/*
 * Builds a blocky robot hand from a palm, a wrist, a thumb and four fingers of two named boxes
 * each, drawn through IJBModelItem.IJBModel. The two static instances are constructed identically.
 * Left and right differ only in the modelMeta passed to renderAll, where 1 mirrors the geometry
 * across x. The finger boxes' texture offsets are registered by name before the finger parts are
 * built.
 */
package jp.mc.ancientred.jbrobot.model.technesample;

import jp.mc.ancientred.jointblock.api.IJBJointParameterHolder;
import jp.mc.ancientred.jointblock.api.IJBModelItem;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class ModelRobotHand extends ModelBase implements IJBModelItem.IJBModel {

	/**
	 * Both instances hold the same geometry. Which side is drawn depends on the modelMeta given to
	 * renderAll, not on which instance is used.
	 */
	public static ModelRobotHand instanceLeft = new ModelRobotHand();
	public static ModelRobotHand instanceRight = new ModelRobotHand();
	
	private static final ResourceLocation res = new ResourceLocation("jbrobot:textures/entity/robothand.png");

    ModelRenderer Palm;
    ModelRenderer Wrist;
    ModelRenderer Thumb;
    ModelRenderer Piece1;
    ModelRenderer Piece2;
    ModelRenderer Piece3;
    ModelRenderer Piece4;
  
  public ModelRobotHand()
  {
    field_78090_t = 64;
    field_78089_u = 32;
    
    // 各パーツのボックス名ごとにテクスチャオフセットを登録
    func_78085_a("Piece1.Finger1", 0, 0);
    func_78085_a("Piece1.Fingertop1", 34, 0);
    
    func_78085_a("Piece2.Finger2", 0, 12);
    func_78085_a("Piece2.Fingertop2", 52, 0);
    
    // Each key joins a part name and a box name with a dot, matching the names used with
    // func_78786_a below. Piece3 reuses the box name Finger2 yet has its own key, Piece3.Finger2,
    // at (0,6), separate from Piece2's (0,12).
    func_78085_a("Piece3.Finger2", 0, 6);
    func_78085_a("Piece3.Fingertop3", 52, 0);
    
    func_78085_a("Piece4.Finger4", 0, 25);
    func_78085_a("Piece4.Fingertop4", 22, 0);
    
      Palm = new ModelRenderer(this, 34, 5);
      Palm.func_78789_a(0F, 0F, 0F, 3, 13, 12);
      Palm.func_78793_a(-7F, 9F, -6F);
      Palm.func_78787_b(64, 32);
      Palm.field_78809_i = true;
      setRotation(Palm, 0F, 0F, 0F);
      Wrist = new ModelRenderer(this, 10, 20);
      Wrist.func_78789_a(0F, 0F, 0F, 6, 2, 10);
      Wrist.func_78793_a(-7F, 22F, -5F);
      Wrist.func_78787_b(64, 32);
      Wrist.field_78809_i = true;
      setRotation(Wrist, 0F, 0F, 0F);
      Thumb = new ModelRenderer(this, 0, 20);
      Thumb.func_78789_a(0F, 0F, 0F, 6, 3, 2);
      Thumb.func_78793_a(-5F, 19F, -8F);
      Thumb.func_78787_b(64, 32);
      Thumb.field_78809_i = true;
      setRotation(Thumb, 0F, 0F, 0F);

      // All four fingers share pivot x −4 and y 9 and step 4 along z (−7, −3, 1, 5), lining them
      // up along the palm, which spans z −6 to 6. Each finger has an 8-long base box and a tip box
      // starting at x 8, with tip heights of 11, 9, 9 and 7.
      Piece1 = new ModelRenderer(this, "Piece1");
      Piece1.func_78793_a(-4F, 9F, -7F);
      setRotation(Piece1, 0F, 0F, 0F);
      Piece1.func_78786_a("Finger1", 0F, 0F, 0F, 8, 3, 3);
      Piece1.func_78786_a("Fingertop1", 8F, 1F, 0F, 3, 11, 3);
      Piece2 = new ModelRenderer(this, "Piece2");
      Piece2.func_78793_a(-4F, 9F, -3F);
      setRotation(Piece2, 0F, 0F, 0F);
      Piece2.func_78786_a("Finger2", 0F, 0F, 0F, 8, 3, 3);
      Piece2.func_78786_a("Fingertop2", 8F, 1F, 0F, 3, 9, 3);
      Piece3 = new ModelRenderer(this, "Piece3");
      Piece3.func_78793_a(-4F, 9F, 1F);
      setRotation(Piece3, 0F, 0F, 0F);
      Piece3.func_78786_a("Finger2", 0F, 0F, 0F, 8, 3, 3);
      Piece3.func_78786_a("Fingertop3", 8F, 1F, 0F, 3, 9, 3);
      Piece4 = new ModelRenderer(this, "Piece4");
      Piece4.func_78793_a(-4F, 9F, 5F);
      setRotation(Piece4, 0F, 0F, 0F);
      // Piece4 is the narrowest finger, 2 wide in z instead of 3.
      Piece4.func_78786_a("Finger4", 0F, 0F, 0F, 8, 3, 2);
      Piece4.func_78786_a("Fingertop4", 8F, 1F, 0F, 2, 7, 2);
      
  }
  
  private void setRotation(ModelRenderer model, float x, float y, float z) {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

	@Override
	public void renderAll(int modelMeta, float scale) {
		// モデルを左右反転するためのハック
		if (modelMeta == 1) {
			// For modelMeta 1, the −1 x scale stays on the current GL matrix after return, so the
			// caller must restore its matrix itself. Any other value draws the hand unflipped.
			GL11.glScalef(-1F, 1F, 1F);
		}
		// A negative scale reverses triangle winding, so with culling on, the flipped hand would
		// lose its front faces. Turning culling off draws both sides in either orientation.
		GL11.glDisable(GL11.GL_CULL_FACE);
	      Palm.func_78785_a(scale);
	      Piece1.func_78785_a(scale);
	      Piece2.func_78785_a(scale);
	      Wrist.func_78785_a(scale);
	      Thumb.func_78785_a(scale);
	      Piece3.func_78785_a(scale);
	      Piece4.func_78785_a(scale);
		// Culling is always switched on here, even if it was off before the call.
		GL11.glEnable(GL11.GL_CULL_FACE);

	}

	@Override
	public ResourceLocation getTextureResource(int modelMeta) {
		return res;
	}

	@Override
	public void setRenderState(IJBJointParameterHolder joint, int modelMeta,
			float scale, float tickPartial, EntityLivingBase entityMayBeNull,
			int renderPass) {
		//nop
	}

	/**
	 * Drawn only in pass 0, the same as the face model.
	 */
	@Override
	public boolean shouldRenderInPass(int modelMeta, int renderPass) {
		return renderPass == 0;
	}

}
