/*
 * Activity that shows the image at its intent's data URI in an ImageView that is its whole
 * content.
 */
package BandB.Lifestyle.Gallery.Multi.Touch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the still at the intent's data URI.
 */
public class ViewImage extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView imageView = new ImageView(this);
		imageView.setImageURI(getIntent().getData());
		setContentView(imageView);
	}
}
