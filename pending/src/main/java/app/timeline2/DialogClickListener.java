/*
 * Stateless dialog button listener that hands the dialog and the pressed button index to
 * MediaGridAdapter.MediaViewHolder.onDialogClick.
 */
package app.timeline2;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MediaGridAdapter.MediaViewHolder.onDialogClick(dialogInterface, which);
    }
}
