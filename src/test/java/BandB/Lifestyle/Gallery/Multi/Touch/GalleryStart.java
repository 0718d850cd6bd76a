/*
 * Builds one bucket from a folder named by the pictures property and prints, without asserting,
 * what the covers-flow screen does with it. Each recognised file becomes a provider row carrying
 * only its path. The bucket id is then read back from the provider and appended to the table URI
 * that the activity opens. After setup, the decor view is drawn into a bitmap and written as a
 * PNG, and a centre tap is replayed; only a tap that started ViewImage is followed into a viewer,
 * to report the drawable it shows.
 */
package BandB.Lifestyle.Gallery.Multi.Touch;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.providers.media.MediaProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: mvn -B -q test -Dtest=GalleryStart -Dpictures=DIR. Scans DIR into the stand-in media
 * provider as one bucket, opens it in GalleryCoversFlow, saves target/gallery.png, taps the
 * centre cover and opens the ViewImage that the tap started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryStart {
	@Test
	public void start() throws Exception {
		// Without the pictures property, new File(null) throws NullPointerException before
		// anything runs.
		File folder = new File(System.getProperty("pictures")).getAbsoluteFile();
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		Uri images = Uri.parse("content://media/external/images/media");
		Uri video = Uri.parse("content://media/external/video/media");
		File[] files = folder.listFiles();
		// Sorting by name fixes the insertion order; listFiles gives null for a path that is not a
		// directory, and this sort rejects null.
		Arrays.sort(files);
		boolean hasPictures = false;
		for (File file : files) {
			String name = file.getName().toLowerCase();
			// Names are lowercased first, so IMG.JPG matches jpe?g; files with any other extension
			// are not inserted.
			boolean isVideo = name.matches(".*\\.(mp4|3gp|webm|mkv)");
			hasPictures |= !isVideo && name.matches(".*\\.(jpe?g|png|gif|bmp|webp)");
			if (isVideo || name.matches(".*\\.(jpe?g|png|gif|bmp|webp)")) {
				ContentValues values = new ContentValues();
				values.put("_data", file.getPath());
				resolver.insert(isVideo ? video : images, values);
			}
		}
		// Images win whenever at least one picture was inserted, so the videos in a mixed folder
		// are left off the screen.
		Uri table = hasPictures ? images : video;
		Cursor cursor = resolver.query(table, new String[] { "bucket_id" }, null, null, null);
		// A folder with nothing to scan has no rows: its screen opens on an empty bucket.
		String bucketId = cursor.moveToFirst() ? cursor.getString(0) : "";
		Uri bucket = table.buildUpon().appendQueryParameter("bucketId", bucketId).build();
		cursor.close();

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryCoversFlow.class)
				.setData(bucket).putExtra("windowTitle", folder.getName());
		GalleryCoversFlow activity = Robolectric.buildActivity(GalleryCoversFlow.class, intent).setup().get();
		GalleryCoversFlowView view = (GalleryCoversFlowView) activity.findViewById(R.id.coversFlowView);
		System.out.println("Title: " + activity.getTitle());
		System.out.println("Items: " + ImageManager.makeImageList(resolver, bucket, 1).getCount());
		System.out.println("Current index: " + view.getCurrentMainIndex());

		View window = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, and native graphics mode makes the
		// drawing produce real pixels.
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		File png = new File("target/gallery.png");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		Files.write(png.toPath(), out.toByteArray());
		System.out.println("Window saved: " + png.getAbsolutePath());

		long now = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		// A down and an up at the same time and place, with no move between them, act as a tap on
		// the centre cover.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
		Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
		System.out.println("Tap started: " + (started == null ? "nothing"
				: started + " on " + started.getData() + " with " + started.getExtras()));
		// Only an intent whose component is ViewImage is followed; any other launch, such as a
		// video's ACTION_VIEW, is only printed above.
		if (started != null && started.getComponent() != null
				&& ViewImage.class.getName().equals(started.getComponent().getClassName())) {
			ViewImage viewer = Robolectric.buildActivity(ViewImage.class, started).setup().get();
			ViewGroup content = (ViewGroup) viewer.findViewById(android.R.id.content);
			Drawable shown = ((ImageView) content.getChildAt(0)).getDrawable();
			System.out.println("ViewImage shows: " + (shown == null ? "nothing"
					: "a " + shown.getIntrinsicWidth() + "x" + shown.getIntrinsicHeight() + " picture"));
		}
	}
}
