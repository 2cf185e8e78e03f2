package com.prinovo.app.motion.activities.effectbrowser;

import android.content.DialogInterface;

/** Dismiss listener that forwards to [EffectBrowserActivity]. */
public final class EffectBrowserDismissListener implements DialogInterface.OnDismissListener {
    /** Passes the dismissed dialog to [EffectBrowserActivity.onBrowserDialogDismissed]. */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        EffectBrowserActivity.onBrowserDialogDismissed(dialogInterface);
    }
}
