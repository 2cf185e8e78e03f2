/*
 * Routes a dialog button click to the static RedeemGiftCodeActivity.onDialogClick, passing the
 * activity instance captured at construction together with the dialog and the clicked button id.
 */
package app.brimedex.dialogs;

import android.content.DialogInterface;

import com.dormevan.oracle.brimedex.RedeemGiftCodeActivity;

public final class RedeemClickListener implements DialogInterface.OnClickListener {
  public final RedeemGiftCodeActivity activity;
  
  public RedeemClickListener(RedeemGiftCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    RedeemGiftCodeActivity.onDialogClick(this.activity, dialog, which);
  }
}
