/*
 * Dialog button handler that only cancels its dialog; the UpdateService argument is ignored.
 */
package com.tools.ads.services;

import android.content.DialogInterface;

final class CopyCancelListener implements DialogInterface.OnClickListener {
    CopyCancelListener(UpdateService service) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
