/*
 * Builds one fixed head model out of 24 box parts in the constructor and hands it to the
 * jointblock renderer through IJBModelItem.IJBModel. The constructor sets up every part once.
 * After that, renderAll draws them all at the caller's scale, getTextureResource supplies the
 * single texture, and shouldRenderInPass limits drawing to pass 0. Nothing is posed per frame:
 * setRenderState is empty and every method ignores modelMeta, so one shared static instance can
 * serve every caller.
 */
package jp.mc.ancientred.jbrobot.model.technesample;

import jp.mc.ancientred.jointblock.api.IJBJointParameterHolder;
import jp.mc.ancientred.jointblock.api.IJBModelItem;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

public class ModelRobotFace extends ModelBase implements IJBModelItem.IJBModel {

	/**
	 * A single shared instance, created when the class loads. No method of this class changes a
	 * part's settings after construction, so every user draws the same geometry.
	 */
	public static ModelRobotFace instance = new ModelRobotFace();
	
	/**
	 * Returned for every modelMeta value. The jbrobot prefix before the colon names the resource
	 * domain the path is looked up in.
	 */
	private static final ResourceLocation res = new ResourceLocation("jbrobot:textures/entity/robotface.png");

    /**
     * Each part needs three matching edits: a field declared here, its setup in the constructor,
     * and a draw call in renderAll. No collection ties the three together.
     */
    ModelRenderer Shape1;
    ModelRenderer Shape2;
    ModelRenderer Shape3;
    ModelRenderer Shape4;
    ModelRenderer Shape5;
    ModelRenderer Shape6;
    ModelRenderer Shape7;
    ModelRenderer Shape8;
    ModelRenderer Shape9;
    ModelRenderer Shape10;
    ModelRenderer Shape11;
    ModelRenderer Shape12;
    ModelRenderer Shape13;
    ModelRenderer Shape14;
    ModelRenderer Shape15;
    ModelRenderer Shape16;
    ModelRenderer Shape17;
    ModelRenderer Shape18;
    ModelRenderer Shape20;
    ModelRenderer Shape21;
    ModelRenderer Shape22;
    ModelRenderer Shape23;
    ModelRenderer Shape24;
    ModelRenderer Shape25;
  
  public ModelRobotFace()
  {
    // These 64 and 32 match the pair every part passes to func_78787_b below, so all of them must
    // change together if the image size changes.
    field_78090_t = 64;
    field_78089_u = 32;
    
      // Every part follows the same steps: a ModelRenderer with a texture offset into the image, a
      // box given as a corner offset plus integer sizes, a pivot point, the 64×32 size,
      // field_78809_i set true, and setRotation. For example, Shape1 is a 5×6×1 box whose corner
      // offset (−5,−6,0) puts it entirely on the negative-x side of its pivot at (5,23,−5).
      Shape1 = new ModelRenderer(this, 50, 21);
      Shape1.func_78789_a(-5F, -6F, 0F, 5, 6, 1);
      Shape1.func_78793_a(5F, 23F, -5F);
      Shape1.func_78787_b(64, 32);
      Shape1.field_78809_i = true;
      // The angle values are whole degrees converted to radians: 0.2617994 is 15 × π/180. The
      // others work the same way, for example 1.745329 is 100°, 1.570796 is 90° and 0.5235988 is
      // 30°.
      setRotation(Shape1, 0F, -0.2617994F, 0F);
      // Shape2 and Shape3 are mirror images across x: the box extent, the pivot x and the y and z
      // angles flip sign, while sizes and the x angle stay equal. Shape1/Shape6, Shape7/Shape8,
      // Shape9/Shape10, Shape11/Shape12, Shape13/Shape14 and Shape15/Shape16 pair the same way, so
      // an edit to one side usually needs the mirrored edit on the other. Texture offsets are not
      // always shared, as Shape9 and Shape10 show.
      Shape2 = new ModelRenderer(this, 18, 14);
      Shape2.func_78789_a(-1F, -16F, 0F, 1, 15, 3);
      Shape2.func_78793_a(-3F, 22F, 2F);
      Shape2.func_78787_b(64, 32);
      Shape2.field_78809_i = true;
      setRotation(Shape2, -0.5235988F, -0.2617994F, -0.4363323F);
      Shape3 = new ModelRenderer(this, 18, 14);
      Shape3.func_78789_a(0F, -16F, 0F, 1, 15, 3);
      Shape3.func_78793_a(3F, 22F, 2F);
      Shape3.func_78787_b(64, 32);
      Shape3.field_78809_i = true;
      setRotation(Shape3, -0.5235988F, 0.2617994F, 0.4363323F);
      // Shape4 and Shape5 sit on opposite sides at pivot x −6 and 6, but they are not exact
      // mirrors. Their pivot z differs (−2 versus −3), and so do their z angles (14° versus 15°).
      Shape4 = new ModelRenderer(this, 18, 14);
      Shape4.func_78789_a(0F, -15F, 0F, 1, 15, 3);
      Shape4.func_78793_a(-6F, 22F, -2F);
      Shape4.func_78787_b(64, 32);
      Shape4.field_78809_i = true;
      setRotation(Shape4, -0.3490659F, 0F, -0.2443461F);
      Shape5 = new ModelRenderer(this, 18, 14);
      Shape5.func_78789_a(-1F, -15F, 0F, 1, 15, 3);
      Shape5.func_78793_a(6F, 22F, -3F);
      Shape5.func_78787_b(64, 32);
      Shape5.field_78809_i = true;
      setRotation(Shape5, -0.3490659F, 0F, 0.2617994F);
      Shape6 = new ModelRenderer(this, 50, 21);
      Shape6.func_78789_a(0F, -6F, 0F, 5, 6, 1);
      Shape6.func_78793_a(-5F, 23F, -5F);
      Shape6.func_78787_b(64, 32);
      Shape6.field_78809_i = true;
      setRotation(Shape6, 0F, 0.2617994F, 0F);
      Shape7 = new ModelRenderer(this, 50, 14);
      Shape7.func_78789_a(0F, -6F, 0F, 5, 6, 1);
      Shape7.func_78793_a(-4F, 23F, -5F);
      Shape7.func_78787_b(64, 32);
      Shape7.field_78809_i = true;
      setRotation(Shape7, -0.0698132F, -1.745329F, 0F);
      Shape8 = new ModelRenderer(this, 50, 14);
      Shape8.func_78789_a(-5F, -6F, 0F, 5, 6, 1);
      Shape8.func_78793_a(4F, 23F, -5F);
      Shape8.func_78787_b(64, 32);
      Shape8.field_78809_i = true;
      setRotation(Shape8, -0.0698132F, 1.745329F, 0F);
      Shape9 = new ModelRenderer(this, 28, 17);
      Shape9.func_78789_a(-5F, -6F, 0F, 5, 1, 2);
      Shape9.func_78793_a(5F, 23F, -6F);
      Shape9.func_78787_b(64, 32);
      Shape9.field_78809_i = true;
      setRotation(Shape9, 0F, -0.2617994F, 0F);
      Shape10 = new ModelRenderer(this, 28, 14);
      Shape10.func_78789_a(0F, -6F, 0F, 5, 1, 2);
      Shape10.func_78793_a(-5F, 23F, -6F);
      Shape10.func_78787_b(64, 32);
      Shape10.field_78809_i = true;
      setRotation(Shape10, 0F, 0.2617994F, 0F);
      Shape11 = new ModelRenderer(this, 0, 19);
      Shape11.func_78789_a(0F, -1F, 0F, 7, 2, 2);
      Shape11.func_78793_a(-7F, 16F, -6F);
      Shape11.func_78787_b(64, 32);
      Shape11.field_78809_i = true;
      setRotation(Shape11, 0F, 0.2617994F, 0F);
      Shape12 = new ModelRenderer(this, 0, 19);
      Shape12.func_78789_a(-7F, -1F, 0F, 7, 2, 2);
      Shape12.func_78793_a(7F, 16F, -6F);
      Shape12.func_78787_b(64, 32);
      Shape12.field_78809_i = true;
      setRotation(Shape12, 0F, -0.2617994F, 0F);
      Shape13 = new ModelRenderer(this, 0, 15);
      Shape13.func_78789_a(-7F, -1F, 0F, 7, 2, 2);
      Shape13.func_78793_a(7F, 14F, -5F);
      Shape13.func_78787_b(64, 32);
      Shape13.field_78809_i = true;
      setRotation(Shape13, 0F, -0.2617994F, 0F);
      Shape14 = new ModelRenderer(this, 0, 15);
      Shape14.func_78789_a(0F, -1F, 0F, 7, 2, 2);
      Shape14.func_78793_a(-7F, 14F, -5F);
      Shape14.func_78787_b(64, 32);
      Shape14.field_78809_i = true;
      setRotation(Shape14, 0F, 0.2617994F, 0F);
      Shape15 = new ModelRenderer(this, 26, 24);
      Shape15.func_78789_a(0F, -3F, 0F, 7, 3, 1);
      Shape15.func_78793_a(-5F, 17F, -5F);
      Shape15.func_78787_b(64, 32);
      Shape15.field_78809_i = true;
      setRotation(Shape15, 0.1745329F, -1.745329F, 0F);
      Shape16 = new ModelRenderer(this, 26, 24);
      Shape16.func_78789_a(-7F, -3F, 0F, 7, 3, 1);
      Shape16.func_78793_a(5F, 17F, -5F);
      Shape16.func_78787_b(64, 32);
      Shape16.field_78809_i = true;
      setRotation(Shape16, 0.1745329F, 1.745329F, 0F);
      // An 8×11×2 plate, centred in x by its −4 offset and left unrotated.
      Shape17 = new ModelRenderer(this, 44, 0);
      Shape17.func_78789_a(-4F, 0F, 0F, 8, 11, 2);
      Shape17.func_78793_a(0F, 12F, 6F);
      Shape17.func_78787_b(64, 32);
      Shape17.field_78809_i = true;
      setRotation(Shape17, 0F, 0F, 0F);
      // Shape18 and Shape20 share box, texture offset and a 90° y angle, and differ only in pivot
      // x (5 versus −5). Unlike the pairs above, they are shifted copies rather than mirrors.
      Shape18 = new ModelRenderer(this, 0, 21);
      Shape18.func_78789_a(-7F, -6F, -1F, 7, 9, 2);
      Shape18.func_78793_a(5F, 20F, 6F);
      Shape18.func_78787_b(64, 32);
      Shape18.field_78809_i = true;
      setRotation(Shape18, 0F, -1.570796F, 0F);
      Shape20 = new ModelRenderer(this, 0, 21);
      Shape20.func_78789_a(-7F, -6F, -1F, 7, 9, 2);
      Shape20.func_78793_a(-5F, 20F, 6F);
      Shape20.func_78787_b(64, 32);
      Shape20.field_78809_i = true;
      setRotation(Shape20, 0F, -1.570796F, 0F);
      // Shape21 and Shape25 are identical 6×1×4 boxes tilted 34° about x, stacked at pivot y 20
      // and 17.
      Shape21 = new ModelRenderer(this, 0, 9);
      Shape21.func_78789_a(-3F, 0F, 0F, 6, 1, 4);
      Shape21.func_78793_a(0F, 20F, 7F);
      Shape21.func_78787_b(64, 32);
      Shape21.field_78809_i = true;
      setRotation(Shape21, 0.5934119F, 0F, 0F);
      Shape22 = new ModelRenderer(this, 34, 0);
      Shape22.func_78789_a(-4F, 0F, 0F, 8, 4, 7);
      Shape22.func_78793_a(0F, 20F, -3F);
      Shape22.func_78787_b(64, 32);
      Shape22.field_78809_i = true;
      setRotation(Shape22, 0F, 0F, 0F);
      Shape23 = new ModelRenderer(this, 16, 0);
      Shape23.func_78789_a(-7F, 0F, 0F, 14, 2, 10);
      Shape23.func_78793_a(0F, 12F, -3F);
      Shape23.func_78787_b(64, 32);
      Shape23.field_78809_i = true;
      setRotation(Shape23, 0F, 0F, 0F);
      // The longest part, a 4×4×14 box centred on its pivot in x and y and tilted on all three
      // axes, 45° about z among them.
      Shape24 = new ModelRenderer(this, 28, 14);
      Shape24.func_78789_a(-2F, -2F, 0F, 4, 4, 14);
      Shape24.func_78793_a(0F, 11F, -8F);
      Shape24.func_78787_b(64, 32);
      Shape24.field_78809_i = true;
      setRotation(Shape24, -0.2617994F, -0.1745329F, -0.7853982F);
      Shape25 = new ModelRenderer(this, 0, 9);
      Shape25.func_78789_a(-3F, 0F, 0F, 6, 1, 4);
      Shape25.func_78793_a(0F, 17F, 7F);
      Shape25.func_78787_b(64, 32);
      Shape25.field_78809_i = true;
      setRotation(Shape25, 0.5934119F, 0F, 0F);
      
  }
  
  /**
   * Writes the x, y and z arguments, in that order, into field_78795_f, field_78796_g and
   * field_78808_h. The constructor calls it for every part, including parts whose angles are all
   * zero.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z) {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

	/**
	 * Draws all 24 parts one after another at the given scale, ignoring modelMeta. No part is
	 * attached to another, so each one is placed independently and the order here sets no
	 * hierarchy.
	 */
	@Override
	public void renderAll(int modelMeta, float scale) {
	      Shape1.func_78785_a(scale);
	      Shape2.func_78785_a(scale);
	      Shape3.func_78785_a(scale);
	      Shape4.func_78785_a(scale);
	      Shape5.func_78785_a(scale);
	      Shape6.func_78785_a(scale);
	      Shape7.func_78785_a(scale);
	      Shape8.func_78785_a(scale);
	      Shape9.func_78785_a(scale);
	      Shape10.func_78785_a(scale);
	      Shape11.func_78785_a(scale);
	      Shape12.func_78785_a(scale);
	      Shape13.func_78785_a(scale);
	      Shape14.func_78785_a(scale);
	      Shape15.func_78785_a(scale);
	      Shape16.func_78785_a(scale);
	      Shape17.func_78785_a(scale);
	      Shape18.func_78785_a(scale);
	      Shape20.func_78785_a(scale);
	      Shape21.func_78785_a(scale);
	      Shape22.func_78785_a(scale);
	      Shape23.func_78785_a(scale);
	      Shape24.func_78785_a(scale);
	      Shape25.func_78785_a(scale);
	}

	/**
	 * The same texture regardless of modelMeta.
	 */
	@Override
	public ResourceLocation getTextureResource(int modelMeta) {
		return res;
	}

	/**
	 * Empty, so joint parameters, partial tick, entity and pass never change the pose fixed in the
	 * constructor.
	 */
	@Override
	public void setRenderState(IJBJointParameterHolder joint, int modelMeta,
			float scale, float tickPartial, EntityLivingBase entityMayBeNull,
			int renderPass) {
		//nop
	}

	/**
	 * True only for render pass 0, whatever modelMeta is, so the face is skipped in every other
	 * pass.
	 */
	@Override
	public boolean shouldRenderInPass(int modelMeta, int renderPass) {
		return renderPass == 0;
	}

}
