/*
 * Holds one bitmap, or a placeholder decoded from a drawable resource when none is given, along
 * with a target rectangle, a zoom scale and an alpha, and paints it onto a Canvas. Callers change
 * scale, alpha and horizontal offset through clamped methods, then call drawSelf, which rebuilds
 * the destination rectangle on every call. The constructor's RectF is kept by reference and
 * shifted in place, so the caller's rectangle moves too. The original edges and alpha are saved at
 * construction so they can be restored.
 */
package BandB.Lifestyle.Gallery.Multi.Touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class KingsonPicture {
	private float mOrigPicWidth;
	private float mOrigPicHeight;
	/**
	 * Divides the rectangle's height in drawSelf, so 1 fills the height and 3 draws the image at
	 * one third of it.
	 */
	private float mCurrentScale = 1.0f;
	private int mOrigAlpha = 255;
	private int mCurrentAlpha = 255;
	private float mCurrentPicHeight;
	private float mCurrentPicWidth;
	private float mOrigPosX, mOrigPosY, mOrigRightPosX;
	private float mOrigRectWidth, mOrigRectHeight;
	private RectF mRectF, mCurrentRectF;
	private float newRectHeight, newRectWidth, newRectX, newRectY;
	private Bitmap mImageBitmap, notPictureBitmap;
	private Context mContext;
	private Boolean mIfDrawFillTheRect = false;
	private float mCurrentPosX, mCurrentPosY;
	
	public static final int MAXSCALTIME = 3;
	public static final int MINSCALTIME = 1;
	public static final int MAXALPHA = 255;
	public static final int MINALPHA = 50;
	
	public KingsonPicture(Context context,Bitmap image, RectF drawInThisRectF, int toOrigAlpha) {
		 if (image == null) {
			 // A null image falls back to the placeholder, so later code can rely on mImageBitmap
			 // being non-null.
			 notPictureBitmap =  BitmapFactory.decodeResource(context.getResources(), R.drawable.notapicture);
			 mImageBitmap = notPictureBitmap;
		 } else {
			 mImageBitmap = image;
		 }
		mOrigPicHeight = mImageBitmap.getHeight(); 
		mOrigPicWidth = mImageBitmap.getWidth(); 
		mCurrentPicWidth =  mOrigPicWidth;
		mCurrentPicHeight =  mOrigPicHeight;
		
		mRectF = drawInThisRectF;

		mOrigPosX = mRectF.left;
		mOrigPosY = mRectF.top;
		mOrigRightPosX = mRectF.right;
		mOrigRectWidth = mRectF.width();
		mOrigRectHeight = mRectF.height();
		mOrigAlpha  = toOrigAlpha;
		mCurrentAlpha = mOrigAlpha;
		mContext = context;
	}
	public void setPosition(float x, float y){
		mCurrentPosX = x;
		mCurrentPosY = y;
		
	}
	public float getPosX(){
		return mCurrentPosX;
	}
	public float getPosY(){
		return mCurrentPosY;
	}
	
	public void drawSelf(Canvas canvas) {
		 Paint p = new Paint();
		 p.setAlpha(mCurrentAlpha);
		 p.setFlags(Paint.ANTI_ALIAS_FLAG);
		 //Calculate the rate, keeping the bitmap's aspect ratio centred in the rect
		 newRectHeight = mRectF.height() / mCurrentScale;
		 // Width follows only from height and the bitmap's aspect ratio. For a 200x100 rectangle
		 // at scale 2 and a 400x300 bitmap, height is 50, width is about 66.7 and x is left +
		 // 66.7. A wide bitmap can overflow the rectangle sideways.
		 float  BitmapRate = mOrigPicWidth /  mOrigPicHeight;
		 newRectWidth = newRectHeight * BitmapRate;
		 newRectX = mRectF.left + (mRectF.width() - newRectWidth)/2;
		 newRectY = mRectF.top + (mRectF.height() - newRectHeight) / 2;
		 mCurrentRectF = new RectF(newRectX, newRectY,newRectX + newRectWidth, newRectY + newRectHeight);
		
		 canvas.drawBitmap(mImageBitmap, null, mCurrentRectF, p);
	 }
	public void setIfDrawFillTheRect(Boolean toIfDrawFillTheRect) {
		mIfDrawFillTheRect = toIfDrawFillTheRect;
	}

	public void setCurrentScale(float toCurrentScale){
		mCurrentScale = toCurrentScale;
	}
	public void changeCurrentScaleGradually(float toDelta){
		mCurrentScale += toDelta;
		// Clamps to 1..3, so 2.8 + 0.5 gives 3.
		if (mCurrentScale >= MAXSCALTIME) {
			mCurrentScale = MAXSCALTIME;
		} else if(mCurrentScale <= MINSCALTIME) {
			mCurrentScale = MINSCALTIME;
		}
		
	}
	public void changeCurrentAlphaGradually(int toDelta) {
		mCurrentAlpha += toDelta;
		// Keeps alpha from 50 to 255, so a faded image never fully vanishes.
		if (mCurrentAlpha > MAXALPHA) {
			mCurrentAlpha = MAXALPHA;
		} else if (mCurrentAlpha < MINALPHA) {
			mCurrentAlpha = MINALPHA;
		}
	}
	public void changeGraduallyCurrentPositionX(float toDelta, float toLeftMost, float toRightMost){
		// A positive delta moves the rectangle left. Clamping rebuilds the right edge from the
		// saved width, so the width stays fixed.
		mRectF.left -= toDelta;
		mRectF.right -= toDelta;
		if ( mRectF.left <toLeftMost ) {
			mRectF.left =  toLeftMost;
			mRectF.right = mRectF.left + mOrigRectWidth;
		} else if ( mRectF.left > toRightMost ) {
			mRectF.left =  toRightMost;
			mRectF.right = mRectF.left + mOrigRectWidth;
		}

	}
	/**
	 * Only left and right are restored, since only they are ever shifted.
	 */
	public void reOriginPostion() {
		mRectF.left =  mOrigPosX;
		mRectF.right = mOrigRightPosX;
	}
	public void reOrigAlpha() {
		mCurrentAlpha = mOrigAlpha;
	}
	public  void changePicture(Bitmap toPicBitmap) {
		mImageBitmap = toPicBitmap;
		   if (mImageBitmap == null) {
			mImageBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.notapicture);
		}
		// Re-reads dimensions so drawSelf uses the new picture's aspect ratio. Alpha is reset, but
		// scale is not.
		resetParameters();
	}
	public void resetParameters() {
		 	mOrigPicHeight = mImageBitmap.getHeight(); 
			mOrigPicWidth = mImageBitmap.getWidth(); 
			mCurrentPicWidth =  mOrigPicWidth;
			mCurrentPicHeight =  mOrigPicHeight;
			mCurrentAlpha = mOrigAlpha;
		}
	public Bitmap getCurrentBitmap() {
		return mImageBitmap;
	}
}
