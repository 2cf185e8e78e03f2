/*
 * Stateless dialog button listener passing the dialog and button index to
 * DevOptionsFragment.onDismissDialog.
 */
package app.settings3;

import android.content.DialogInterface;

public final class DialogOkHandler implements DialogInterface.OnClickListener {

  @Override()
  public final void onClick(final DialogInterface dialog, int which) {
    DevOptionsFragment.onDismissDialog(dialog, which);
  }
}
