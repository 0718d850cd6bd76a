/*
 * Builds a plain screen in code from the intent extras Title, UpdateNote and DownloadUrl. It shows
 * the note above a Download button, which opens the URL in a viewer, and a Close button. Both
 * buttons finish the activity.
 */
package com.tools.ads.services;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Opened from the update notification: shows the update's title and note, with a button that
 * opens its DownloadUrl and one that closes.
 */
public class UpdateActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is final so the click listener can read DownloadUrl later; a missing
        // UpdateNote leaves the note empty.
        final Intent intent = getIntent();
        setTitle(intent.getStringExtra("Title"));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView note = new TextView(this);
        note.setText(intent.getStringExtra("UpdateNote"));
        layout.addView(note);
        Button download = new Button(this);
        download.setText("Download");
        download.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // DownloadUrl is read only when the button is pressed, and finish runs after
                // startActivity, so this screen closes once the viewer has been launched.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("DownloadUrl"))));
                finish();
            }
        });
        layout.addView(download);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(close);
        setContentView(layout);
    }
}
