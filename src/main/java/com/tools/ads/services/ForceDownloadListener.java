package com.tools.ads.services;

import android.content.DialogInterface;

/**
 * OK action of the forced-update dialog: opens the download URL as DownloadListener does, then
 * restarts the app's package as RestartListener does, since the old version may go no further.
 */
final class ForceDownloadListener implements DialogInterface.OnClickListener {
    private UpdateService service;
    private String url;

    ForceDownloadListener(UpdateService service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new DownloadListener(service, url).onClick(dialog, which);
        new RestartListener(service).onClick(dialog, which);
    }
}
