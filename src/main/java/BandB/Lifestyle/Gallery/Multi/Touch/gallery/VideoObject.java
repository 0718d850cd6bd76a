package BandB.Lifestyle.Gallery.Multi.Touch.gallery;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * A video of the media store; its thumbnail is a frame of the file, or null.
 */
public class VideoObject extends Image {
	public VideoObject(Uri uri, String dataPath) {
		super(uri, dataPath);
	}

	@Override
	public Bitmap thumbBitmap(boolean rotateAsNeeded) {
		return ThumbnailUtils.createVideoThumbnail(mDataPath, MediaStore.Images.Thumbnails.MINI_KIND);
	}
}
