/*
 * Drives the GalleryCoversFlow screen in landscape through a MediaProvider registered under the
 * media authority. Each screen test inserts rows with add and opens the activity on a bucket URI
 * with open. It then moves the covers-flow view with synthetic touches from touch and drag, and
 * reads either the view's current index or the intent that tapCentre records. The last test leaves
 * the activity out and runs CoverFlowBitmapsFactory over a ten-item in-memory list, counting each
 * thumbnail read.
 */
package BandB.Lifestyle.Gallery.Multi.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import BandB.Lifestyle.Gallery.Multi.Touch.gallery.IImage;
import BandB.Lifestyle.Gallery.Multi.Touch.gallery.IImageList;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.providers.media.MediaProvider;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GalleryCoversFlowTest {
	private static final Uri IMAGES = Uri.parse("content://media/external/images/media");
	private static final Uri VIDEO = Uri.parse("content://media/external/video/media");

	/**
	 * Runs before every test, so each test inserts into a provider registered afresh for the media
	 * authority.
	 */
	@Before
	public void registerMediaProvider() {
		Robolectric.setupContentProvider(MediaProvider.class, "media");
	}

	/** Adds a row to bucket 7 (or the given one), taken at the given time; returns its URI. */
	private static Uri add(Uri table, String bucket, long taken) {
		ContentValues values = new ContentValues();
		// Putting taken into the path keeps each row's _data distinct.
		values.put("_data", "/sdcard/DCIM/missing" + taken + ".jpg");
		values.put("bucket_id", bucket);
		// datetaken sets the order: by default the newest row comes first, as the first test shows
		// by opening the row taken at 300 from index 0.
		values.put("datetaken", taken);
		return RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
	}

	private static GalleryCoversFlow open(Uri table, String bucket) {
		// The bucketId query parameter picks the bucket, and windowTitle becomes the activity
		// title, which the first test reads back as Holiday.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryCoversFlow.class)
				.setData(table.buildUpon().appendQueryParameter("bucketId", bucket).build())
				.putExtra("windowTitle", "Holiday");
		ActivityController<GalleryCoversFlow> controller = Robolectric.buildActivity(GalleryCoversFlow.class, intent);
		// setup() takes the activity through create, start, resume and becoming visible, so the
		// view has a width for the touch coordinates.
		return controller.setup().get();
	}

	private static void touch(GalleryCoversFlowView view, int action, float x) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
	}

	private static void drag(GalleryCoversFlowView view, float fromX, float toX) {
		touch(view, MotionEvent.ACTION_DOWN, fromX);
		// The midpoint move splits the drag into two steps before the up event ends it.
		touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2);
		touch(view, MotionEvent.ACTION_MOVE, toX);
		touch(view, MotionEvent.ACTION_UP, toX);
	}

	private static Intent tapCentre(GalleryCoversFlow activity) {
		GalleryCoversFlowView view = (GalleryCoversFlowView) activity.findViewById(R.id.coversFlowView);
		touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f);
		touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f);
		// Idling the main looper runs work the tap posted, so any launched activity is recorded;
		// getNextStartedActivity returns null when nothing started.
		ShadowLooper.idleMainLooper();
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void opensTheBucketWithItsTitleOnTheNewestItem() {
		add(IMAGES, "7", 100);
		Uri newest = add(IMAGES, "7", 300);
		ContentValues picture = new ContentValues();
		picture.put("_data", new File("src/main/res/drawable/nopicture.png").getAbsolutePath());
		// Points the newest row at a real PNG so ViewImage has a file to decode; the where clause
		// matches the id taken from the URI's last segment.
		RuntimeEnvironment.getApplication().getContentResolver().update(newest, picture, "_id = ?",
				new String[] { newest.getLastPathSegment() });
		// A newer row in bucket 8 must not appear, so index 0 still holds the bucket 7 row taken
		// at 300.
		add(IMAGES, "8", 400);
		GalleryCoversFlow activity = open(IMAGES, "7");
		assertEquals("Holiday", activity.getTitle().toString());
		assertEquals(0, ((GalleryCoversFlowView) activity.findViewById(R.id.coversFlowView)).getCurrentMainIndex());
		Intent started = tapCentre(activity);
		assertEquals(ViewImage.class.getName(), started.getComponent().getClassName());
		assertEquals(newest, started.getData());
		assertTrue(started.getBooleanExtra("FromCoversFlow", false));
		ImageManager.ImageListParam param = started.getParcelableExtra("image_list");
		assertEquals("7", param.mBucketId);
		assertEquals(ImageManager.DataLocation.EXTERNAL, param.mLocation);
		ViewImage viewer = Robolectric.buildActivity(ViewImage.class, started).setup().get();
		ViewGroup content = (ViewGroup) viewer.findViewById(android.R.id.content);
		Drawable shown = ((ImageView) content.getChildAt(0)).getDrawable();
		assertEquals(64, shown.getIntrinsicWidth());
		assertEquals(48, shown.getIntrinsicHeight());
	}

	@Test
	public void aDragStepsToTheNextItemAndAShortOneSnapsBack() {
		add(IMAGES, "7", 100);
		Uri middle = add(IMAGES, "7", 200);
		add(IMAGES, "7", 300);
		GalleryCoversFlow activity = open(IMAGES, "7");
		GalleryCoversFlowView view = (GalleryCoversFlowView) activity.findViewById(R.id.coversFlowView);
		float width = view.getWidth();
		// Rows taken at 300, 200 and 100 sit at indices 0, 1 and 2; a leftward drag of 5% of the
		// width snaps back to 0.
		drag(view, width * 0.6f, width * 0.55f);
		assertEquals(0, view.getCurrentMainIndex());
		// A leftward drag of 60% of the width advances one item, to the middle row taken at 200.
		drag(view, width * 0.9f, width * 0.3f);
		assertEquals(1, view.getCurrentMainIndex());
		assertEquals(middle, tapCentre(activity).getData());
		// Rightward drags step back, and at index 0 a further one stays at 0 instead of wrapping.
		drag(view, width * 0.1f, width * 0.9f);
		assertEquals(0, view.getCurrentMainIndex());
		drag(view, width * 0.1f, width * 0.9f);
		assertEquals(0, view.getCurrentMainIndex());
	}

	@Test
	public void aVideoOpensInTheDevicesPlayer() {
		Uri video = add(VIDEO, "7", 100);
		// Tapping a video row starts a plain ACTION_VIEW on the video URI instead of ViewImage.
		Intent started = tapCentre(open(VIDEO, "7"));
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(video, started.getData());
	}

	@Test
	@Config(qualifiers = "port")
	public void portraitFinishesTheScreen() {
		add(IMAGES, "7", 100);
		// In portrait the activity is already finishing once setup returns.
		assertTrue(open(IMAGES, "7").isFinishing());
	}

	@Test
	public void ascendingOrderOpensTheOldestFirst() {
		// The preference is written before open, so it is in place when the activity starts;
		// ascending order puts the row taken at 100 at index 0.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("pref_gallery_sort_key", "ascending").commit();
		Uri oldest = add(IMAGES, "7", 100);
		add(IMAGES, "7", 300);
		assertEquals(oldest, tapCentre(open(IMAGES, "7")).getData());
	}

	@Test
	public void anEmptyFolderLaunchesNothing() {
		add(IMAGES, "8", 100);
		// Only bucket 8 has a row, so bucket 7 opens empty and the tap launches nothing.
		assertNull(tapCentre(open(IMAGES, "7")));
	}

	@Test
	public void theFactoryKeepsAWindowOfSlotsAroundThePosition() {
		// thumbs keeps the latest bitmap made for each item, and reads counts how often each
		// item's thumbnail was asked for.
		final Bitmap[] thumbs = new Bitmap[10];
		final int[] reads = new int[10];
		IImageList list = new IImageList() {
			public int getCount() {
				return 10;
			}

			public IImage getImageAt(final int i) {
				return new IImage() {
					public Bitmap thumbBitmap(boolean rotateAsNeeded) {
						reads[i]++;
						return thumbs[i] = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
					}

					public Uri fullSizeImageUri() {
						return null;
					}
				};
			}
		};
		CoverFlowBitmapsFactory factory = new CoverFlowBitmapsFactory(RuntimeEnvironment.getApplication(), list);
		factory.loadFirstBitmaps();
		// After the first load, slot k holds item 9 minus k: slot 0 is item 9 and slot 2 is item
		// 7, slot 3 is still empty, and slot -1 is filled.
		assertSame(thumbs[9], factory.getBitmapWithIndex(0));
		assertSame(thumbs[7], factory.getBitmapWithIndex(2));
		assertNull(factory.getBitmapWithIndex(3));
		assertNotNull(factory.getBitmapWithIndex(-1));
		// Moving to position 4 and recycling around it fills slot 7 with item 2 and recycles slot
		// 0's bitmap; item 8 is read a second time, so slot 1 holds the newer bitmap for it.
		factory.loadNextBitmap(4);
		factory.recycleMemory(4);
		assertSame(thumbs[8], factory.getBitmapWithIndex(1));
		assertSame(thumbs[2], factory.getBitmapWithIndex(7));
		assertTrue(factory.getBitmapWithIndex(0).isRecycled());
		assertEquals(2, reads[8]);
	}
}
