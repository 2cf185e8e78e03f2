/*
 * Routes a dialog dismissal to the static RedeemGiftCodeActivity.onDismissed, supplying the
 * activity instance captured at construction along with the dialog that was dismissed.
 */
package app.brimedex.dialogs;

import android.content.DialogInterface;

import com.dormevan.oracle.brimedex.RedeemGiftCodeActivity;

public final class RedeemDismissListener implements DialogInterface.OnDismissListener {
  public final RedeemGiftCodeActivity activity;
  
  public RedeemDismissListener(RedeemGiftCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    RedeemGiftCodeActivity.onDismissed(this.activity, dialog);
  }
}
