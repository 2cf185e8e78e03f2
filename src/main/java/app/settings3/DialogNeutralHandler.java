/*
 * Stateless dialog button listener passing the dialog and button index to
 * DevOptionsFragment.dismissDialogClick.
 */
package app.settings3;

import android.content.DialogInterface;

public final class DialogNeutralHandler implements DialogInterface.OnClickListener {

  @Override()
  public final void onClick(DialogInterface dialog, int which) {
    DevOptionsFragment.dismissDialogClick(dialog, which);
  }
}
