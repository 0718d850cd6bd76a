package BandB.Lifestyle.Gallery.Multi.Touch.gallery;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One item of a folder: a still or a video.
 */
public interface IImage {
	/** Scaled-down picture of the item; null when it cannot be decoded. */
	public Bitmap thumbBitmap(boolean rotateAsNeeded);

	public Uri fullSizeImageUri();
}
