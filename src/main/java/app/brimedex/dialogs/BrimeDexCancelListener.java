/*
 * Forwards a dialog button click, with the dialog and the clicked button id, straight to
 * EditAlertKt.onCancelClick.
 */
package app.brimedex.dialogs;

import android.content.DialogInterface;

import com.dormevan.oracle.brimedex.EditAlertKt;

public final class BrimeDexCancelListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    EditAlertKt.onCancelClick(dialog, which);
  }
}
