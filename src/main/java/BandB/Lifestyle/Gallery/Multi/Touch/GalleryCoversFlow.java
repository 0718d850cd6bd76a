/*
 * Full-screen landscape activity that shows the images and videos behind the intent's data URI in
 * a cover-flow view and opens the chosen one. onCreate builds the list in ascending order, gives
 * it and a Handler to the view, and prepares the list parameters passed on to ViewImage. A
 * STARTVIEWIMAGE message sent to that handler calls launchViewImage. That method maps the view's
 * current index back to a list index using the sort preference, mirroring it when the preference
 * is not ascending. The activity finishes whenever the device is in portrait.
 */
package BandB.Lifestyle.Gallery.Multi.Touch;

import BandB.Lifestyle.Gallery.Multi.Touch.gallery.IImage;
import BandB.Lifestyle.Gallery.Multi.Touch.gallery.IImageList;
import BandB.Lifestyle.Gallery.Multi.Touch.gallery.VideoObject;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

public class GalleryCoversFlow extends Activity {

	private GalleryCoversFlowView thisCoversFlowView;
	private IImageList allImages;
	private Uri imagesUri;
	private Boolean mIfFromCoversFlow;
	public static final int STARTVIEWIMAGE = 1001;
	private ImageManager.ImageListParam mParam;
	private SharedPreferences mPrefs;

	
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only STARTVIEWIMAGE is handled; any other message code does nothing.
            switch (message.what) {
	            case STARTVIEWIMAGE: {
		            launchViewImage();
	            }

            }
        }
    };

	@Override
	protected void onCreate(Bundle toBundle) {

		setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);

		super.onCreate(toBundle);
		setContentView(R.layout.coversflow);

		thisCoversFlowView=findViewById(R.id.coversFlowView);

		imagesUri = getIntent().getData();
		// The list is always ascending here; the sort preference is applied later, when
		// launchViewImage maps the view index to a list index.
		allImages = ImageManager.makeImageList(getContentResolver(), getIntent().getData(), ImageManager.SORT_ASCENDING);

		setTitle(getIntent().getExtras().getString("windowTitle"));
		thisCoversFlowView.setImagelist(allImages);
		thisCoversFlowView.setHandler(mHandler);
		thisCoversFlowView.setCurrentFolerTitle(getIntent().getExtras().getString("windowTitle"));

		// Storage is passed as available, so the parameter carries the bucketId from the data URI
		// when one is present.
		mParam=allImages(true);
	}

	@Override
	protected void onStart() {
		super.onStart();

		this.getResources();
		// This reads the system-wide configuration rather than this activity's and closes in
		// portrait. onConfigurationChanged handles later rotations the same way.
		if (Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			this.finish();
	}

	@Override 
	public void onConfigurationChanged(Configuration toConfig) {
		super.onConfigurationChanged(toConfig);

		if (toConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
			this.finish();
	}

	private IImageList buildImageListFromUri(Uri toUri) {
		return ImageManager.makeImageList(getContentResolver(), toUri, ImageManager.SORT_ASCENDING);
	}

	public void launchViewImage() {
		Intent intent; 
		IImage currentImage;

		// With an empty list nothing is launched.
		if (allImages.getCount() > 0) {
			mPrefs= PreferenceManager.getDefaultSharedPreferences(this);
			int sort=1;
			// Any value other than "ascending", including the default "descending", mirrors the
			// index: with 10 images, view index 0 opens list index 9.
			sort = mPrefs.getString("pref_gallery_sort_key", "descending").equals("ascending")?1:2;

			if (sort==1) {
				currentImage=allImages.getImageAt(thisCoversFlowView.getCurrentMainIndex());
			}
			else {
				currentImage=allImages.getImageAt(allImages.getCount()-thisCoversFlowView.getCurrentMainIndex()-1);
			}

			// Videos go to whichever app handles ACTION_VIEW for their URI. Images go to ViewImage
			// with the list parameters and a flag marking the cover flow as the caller.
			if (currentImage instanceof VideoObject) {
				intent = new Intent(Intent.ACTION_VIEW, currentImage.fullSizeImageUri());
				intent.putExtra("android.intent.extra.screenOrientation", 0);
				} 
			else {
				intent = new Intent(this, ViewImage.class);
				intent.putExtra("image_list", mParam);
				intent.putExtra("FromCoversFlow", true);
				intent.setData(currentImage.fullSizeImageUri());
			} 
			this.startActivity(intent);
		}
	}

	private ImageManager.ImageListParam allImages(boolean storageAvailable) {
		ImageManager.ImageListParam mCurrentImagesListParams;
		if (!storageAvailable) {
			mCurrentImagesListParams = ImageManager.getEmptyImageListParam();
		}
		else {
			Uri thisImagesUri = getIntent().getData();
			// A null data URI gives a null bucketId instead of failing.
			String bucketId = thisImagesUri!=null?thisImagesUri.getQueryParameter("bucketId"):null;
			mCurrentImagesListParams = ImageManager.getImageListParam(ImageManager.DataLocation.EXTERNAL, 1, ImageManager.SORT_ASCENDING, bucketId);
			} 
		return mCurrentImagesListParams;
	}
}
