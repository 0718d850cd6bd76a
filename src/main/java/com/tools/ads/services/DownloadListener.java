package com.tools.ads.services;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * OK action of the update dialog: opens the download URL in a viewer, in a new task as the service
 * has none.
 */
final class DownloadListener implements DialogInterface.OnClickListener {
    private UpdateService service;
    private String url;

    DownloadListener(UpdateService service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
    }
}
