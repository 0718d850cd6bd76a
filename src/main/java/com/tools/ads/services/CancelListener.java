/*
 * Dialog button handler that only cancels the dialog it belongs to; the service argument is not
 * kept.
 */
package com.tools.ads.services;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {
    CancelListener(UpdateService service) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
