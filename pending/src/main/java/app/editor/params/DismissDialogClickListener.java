/*
 * Holds no state; each dialog button press goes straight to DialogActions.onDismissDialogClick
 * with the same arguments.
 */
package app.editor.params;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      DialogActions.onDismissDialogClick(dialog, which);
   }
}
