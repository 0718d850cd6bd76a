/*
 * Shows a three-cover strip over one folder's items with the folder title above it, and turns
 * horizontal drags and taps into steps or a view request. setImagelist creates a
 * CoverFlowBitmapsFactory. buildPictures runs from setImagelist and from onSizeChanged, and lays
 * out three KingsonPicture slots only once both a factory and a non-zero size exist. onTouchEvent
 * drags the pictures while the finger moves. On release it sends the tap message, calls stepTo to
 * shift the index by one and swap bitmaps, or does neither, and then snaps the pictures back.
 * mCurrentMainIndex is the state that all of these read.
 */
package BandB.Lifestyle.Gallery.Multi.Touch;

import BandB.Lifestyle.Gallery.Multi.Touch.gallery.IImageList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the current item of a folder and its two neighbours as KingsonPictures, with the folder's
 * title. A horizontal drag steps through the folder; a tap on the centre cover sends
 * GalleryCoversFlow.STARTVIEWIMAGE through the handler.
 */
public class GalleryCoversFlowView extends View {
	/** A move shorter than this, in pixels, is a tap. */
	private static final int TAP_SLOP = 10;

	private Context mContext;
	private IImageList mImageList;
	private CoverFlowBitmapsFactory mBitmapsFactory;
	private Handler mHandler;
	private String mFolderTitle = "";
	/**
	 * Index in the image list of the centre cover; slots 0 and 2 show the items one below and one
	 * above it.
	 */
	private int mCurrentMainIndex = 0;
	/** Left neighbour, centre and right neighbour. */
	private KingsonPicture[] mPictures;
	/**
	 * A third of the view width, set in buildPictures; the drag bounds and the tap and swipe
	 * thresholds all derive from it.
	 */
	private float mSlotWidth;
	/**
	 * mDownX is where the gesture began and gives the tap and swipe distance; mLastX is the
	 * previous move position, so each move applies only its own delta.
	 */
	private float mDownX, mLastX;
	private boolean mMoved;
	private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GalleryCoversFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mTitlePaint.setColor(Color.WHITE);
		mTitlePaint.setTextAlign(Paint.Align.CENTER);
		mTitlePaint.setTextSize(24);
	}

	/**
	 * Order matters: the factory must exist before buildPictures, which returns early while it is
	 * null; if the view has no size yet, onSizeChanged builds the pictures later.
	 */
	public void setImagelist(IImageList toImageList) {
		mImageList = toImageList;
		mBitmapsFactory = new CoverFlowBitmapsFactory(mContext, mImageList);
		mBitmapsFactory.loadFirstBitmaps();
		mCurrentMainIndex = 0;
		mBitmapsFactory.loadNextBitmap(mCurrentMainIndex);
		buildPictures(getWidth(), getHeight());
	}

	public void setHandler(Handler toHandler) {
		mHandler = toHandler;
	}

	public void setCurrentFolerTitle(String toTitle) {
		mFolderTitle = toTitle;
		invalidate();
	}

	public int getCurrentMainIndex() {
		return mCurrentMainIndex;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		buildPictures(w, h);
	}

	/** Three slots of a third of the width each; the neighbours are smaller and fainter. */
	private void buildPictures(int width, int height) {
		if (mBitmapsFactory == null || width == 0 || height == 0) {
			return;
		}
		// E.g. width 900 gives slots of 300 px starting at x 0, 300 and 600, each spanning the
		// middle two thirds of the height.
		mSlotWidth = width / 3f;
		mPictures = new KingsonPicture[3];
		for (int i = 0; i < 3; i++) {
			RectF rect = new RectF(i * mSlotWidth, height / 6f, (i + 1) * mSlotWidth, height * 5 / 6f);
			// Slot i shows item mCurrentMainIndex+i-1; the centre is opaque (alpha 255) and the
			// neighbours use 120.
			mPictures[i] = new KingsonPicture(mContext, bitmapAt(mCurrentMainIndex + i - 1), rect, i == 1 ? 255 : 120);
			mPictures[i].setCurrentScale(i == 1 ? 1f : 1.5f);
		}
		invalidate();
	}

	private Bitmap bitmapAt(int index) {
		// An index outside the list, such as -1 left of the first item or the count right of the
		// last, is passed to the factory as -1.
		return mBitmapsFactory.getBitmapWithIndex(index < 0 || index >= mBitmapsFactory.getNumOfAllBitmaps() ? -1 : index);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mPictures != null) {
			// Neighbours are drawn first so the centre cover lies on top where they overlap.
			mPictures[0].drawSelf(canvas);
			mPictures[2].drawSelf(canvas);
			mPictures[1].drawSelf(canvas);
		}
		canvas.drawText(mFolderTitle, getWidth() / 2f, 40, mTitlePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mPictures == null) {
			return false;
		}
		float x = event.getX();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mDownX = x;
				mLastX = x;
				mMoved = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Once the finger strays more than TAP_SLOP from the down point the gesture stays
				// a drag, even if the finger comes back.
				mMoved |= Math.abs(x - mDownX) > TAP_SLOP;
				for (int i = 0; i < 3; i++) {
					// Each slot moves by this step's delta (positive when the finger goes left),
					// with x from (i-1) to (i+1) slot widths passed as its bounds.
					mPictures[i].changeGraduallyCurrentPositionX(mLastX - x, (i - 1) * mSlotWidth, (i + 1) * mSlotWidth);
				}
				mLastX = x;
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				float distance = x - mDownX;
				// A tap counts only inside the middle third. Otherwise a release more than a third
				// of a slot left of the start advances: with 300 px slots, 500 to 380 gives -120 <
				// -100 and steps forward, unless the centre is already the last item.
				if (!mMoved && x >= mSlotWidth && x <= 2 * mSlotWidth) {
					mHandler.sendEmptyMessage(GalleryCoversFlow.STARTVIEWIMAGE);
				} else if (distance < -mSlotWidth / 3 && mCurrentMainIndex + 1 < mBitmapsFactory.getNumOfAllBitmaps()) {
					stepTo(mCurrentMainIndex + 1);
				} else if (distance > mSlotWidth / 3 && mCurrentMainIndex > 0) {
					stepTo(mCurrentMainIndex - 1);
				}
				// Whatever the outcome, every picture returns to its rest position, so after a
				// step the new bitmaps appear in the original slots.
				for (KingsonPicture picture : mPictures) {
					picture.reOriginPostion();
				}
				invalidate();
				break;
		}
		return true;
	}

	private void stepTo(int position) {
		mCurrentMainIndex = position;
		// The factory is told to load and recycle for the new position before bitmapAt reads the
		// three bitmaps from it.
		mBitmapsFactory.loadNextBitmap(position);
		mBitmapsFactory.recycleMemory(position);
		for (int i = 0; i < 3; i++) {
			mPictures[i].changePicture(bitmapAt(position + i - 1));
		}
	}
}
