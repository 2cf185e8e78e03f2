/*
 * Stateless dialog click listener passing the dialog and the clicked button or item index to
 * EffectBrowserActivity.handleDialogClick.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.content.DialogInterface;

public final class CardComponents implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EffectBrowserActivity.handleDialogClick(dialogInterface, i);
    }
}
