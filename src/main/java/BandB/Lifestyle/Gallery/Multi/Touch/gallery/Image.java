package BandB.Lifestyle.Gallery.Multi.Touch.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * A still of the media store: its row's URI and the file at its _data.
 */
public class Image implements IImage {
	/** Longest side of a thumbnail, in pixels. */
	public static final int THUMBNAIL_TARGET_SIZE = 320;

	protected final Uri mUri;
	protected final String mDataPath;

	public Image(Uri uri, String dataPath) {
		mUri = uri;
		mDataPath = dataPath;
	}

	public Bitmap thumbBitmap(boolean rotateAsNeeded) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(mDataPath, options);
		int sampleSize = 1;
		while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= THUMBNAIL_TARGET_SIZE) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(mDataPath, options);
	}

	public Uri fullSizeImageUri() {
		return mUri;
	}
}
