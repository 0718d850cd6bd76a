/*
 * Checks KingsonPicture's clamped scale, alpha and horizontal position, and its placeholder
 * bitmap, reading private state through reflection.
 */
package BandB.Lifestyle.Gallery.Multi.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KingsonPictureTest {

	private final Context mContext = RuntimeEnvironment.getApplication();

	/**
	 * Reads a private field by name, so renaming that field makes these tests throw
	 * NoSuchFieldException.
	 */
	private static Object field(KingsonPicture picture, String name) throws Exception {
		Field field = KingsonPicture.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(picture);
	}

	private KingsonPicture picture(RectF rect) {
		// Each picture wraps a 40 by 20 bitmap in the given rect, with 200 as the alpha that
		// reOrigAlpha restores.
		return new KingsonPicture(mContext, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), rect, 200);
	}

	@Test
	public void scaleStaysBetweenOneAndThree() throws Exception {
		KingsonPicture picture = picture(new RectF(0, 0, 100, 50));
		// The delta is added and the result held within 1 to 3: +5 gives 3, then -0.5 gives 2.5,
		// then -10 gives 1.
		picture.changeCurrentScaleGradually(5f);
		assertEquals(3f, (Float) field(picture, "mCurrentScale"), 0f);
		picture.changeCurrentScaleGradually(-0.5f);
		assertEquals(2.5f, (Float) field(picture, "mCurrentScale"), 0f);
		picture.changeCurrentScaleGradually(-10f);
		assertEquals(1f, (Float) field(picture, "mCurrentScale"), 0f);
	}

	@Test
	public void alphaStaysBetweenFiftyAnd255AndResets() throws Exception {
		KingsonPicture picture = picture(new RectF(0, 0, 100, 50));
		// 200 + 100 clamps to 255, then 255 - 500 clamps to 50.
		picture.changeCurrentAlphaGradually(100);
		assertEquals(255, field(picture, "mCurrentAlpha"));
		picture.changeCurrentAlphaGradually(-500);
		assertEquals(50, field(picture, "mCurrentAlpha"));
		picture.reOrigAlpha();
		assertEquals(200, field(picture, "mCurrentAlpha"));
	}

	@Test
	public void leftEdgeIsKeptBetweenBoundsAndWidthRebuilt() {
		RectF rect = new RectF(100, 0, 200, 50);
		KingsonPicture picture = picture(rect);
		// The delta is subtracted from left and the result clamped between the two bounds, then
		// right is rebuilt at left + 100: 100 - 30 = 70, 70 - 500 clamps to 20, and 20 + 900
		// clamps to 300.
		picture.changeGraduallyCurrentPositionX(30, 0, 300);
		assertEquals(70f, rect.left, 0f);
		assertEquals(170f, rect.right, 0f);
		picture.changeGraduallyCurrentPositionX(500, 20, 300);
		assertEquals(20f, rect.left, 0f);
		assertEquals(120f, rect.right, 0f);
		picture.changeGraduallyCurrentPositionX(-900, 20, 300);
		assertEquals(300f, rect.left, 0f);
		assertEquals(400f, rect.right, 0f);
		picture.reOriginPostion();
		assertEquals(100f, rect.left, 0f);
		assertEquals(200f, rect.right, 0f);
	}

	@Test
	public void nullBitmapFallsBackToThePlaceholder() {
		KingsonPicture picture = new KingsonPicture(mContext, null, new RectF(0, 0, 100, 50), 255);
		Bitmap placeholder = picture.getCurrentBitmap();
		// A null bitmap falls back to a 64 by 48 placeholder, and changePicture(null) returns to
		// it after a real bitmap.
		assertNotNull(placeholder);
		assertEquals(64, placeholder.getWidth());
		assertEquals(48, placeholder.getHeight());
		picture.changePicture(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
		picture.changePicture(null);
		assertEquals(64, picture.getCurrentBitmap().getWidth());
	}
}
