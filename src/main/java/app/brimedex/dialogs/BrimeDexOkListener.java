/*
 * Forwards a dialog button click, with the dialog and the clicked button id, straight to
 * EditAlertKt.onIgnoreClick.
 */
package app.brimedex.dialogs;

import android.content.DialogInterface;

import com.dormevan.oracle.brimedex.EditAlertKt;

public final class BrimeDexOkListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    EditAlertKt.onIgnoreClick(dialog, which);
  }
}
