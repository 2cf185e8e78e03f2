/*
 * Dialog button listener with no state that forwards the dialog and the which value to the static
 * MainTabTemplateFragment.onDismissClick.
 */
package app.feed;

import android.content.DialogInterface;

import com.prinovo.app.motion.activities.main.maintabs.MainTabTemplateFragment;

public final class HomeFeedDialogDismissListener implements DialogInterface.OnClickListener {
    public HomeFeedDialogDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainTabTemplateFragment.onDismissClick(dialog, which);
    }
}
