/*
 * Shows a default ad image loaded from the file that FileHelper.getFile names; a click logs a
 * tracking event and opens the target URL in a viewing activity.
 */
package com.tools.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.tools.ads.util.FileHelper;
import com.tools.ads.util.TrackerHelper;

/**
 * The default image ad: the image that the fetch saved; a tap opens its target.
 */
public class DefaultImageAdView extends ImageView {
    public DefaultImageAdView(Context context, final String targetUrl, String imageName) {
        super(context);
        // With no image name the view stays empty; a named file that is missing or unreadable
        // decodes to a null bitmap.
        if (imageName != null) {
            setImageBitmap(BitmapFactory.decodeFile(FileHelper.getFile(imageName).getPath()));
        }
        setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A null target leaves the click without effect: nothing is logged and no activity
                // starts.
                if (targetUrl != null) {
                    TrackerHelper.trackEvent(TrackerHelper.Categroy.Default_Image, TrackerHelper.Action.Clicked_Successful, targetUrl, 0);
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)));
                }
            }
        });
    }
}
