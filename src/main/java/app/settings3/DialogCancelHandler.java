/*
 * Stateless dialog button listener passing the dialog and button index to
 * DevOptionsFragment.onDismissDialogClick.
 */
package app.settings3;

import android.content.DialogInterface;

public final class DialogCancelHandler implements DialogInterface.OnClickListener {

  @Override()
  public final void onClick(DialogInterface dialog, int which) {
    DevOptionsFragment.onDismissDialogClick(dialog, which);
  }
}
