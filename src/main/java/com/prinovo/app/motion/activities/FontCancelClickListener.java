/*
 * Dialog listener that holds no state. It passes each click's dialog and button index to
 * FontViewHolder.onCancelClicked.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class FontCancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FontListAdapter.FontViewHolder.onCancelClicked(dialogInterface, i);
    }
}
