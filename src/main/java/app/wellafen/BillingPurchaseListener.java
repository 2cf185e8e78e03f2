/*
 * Billing purchases listener that passes each update's result and purchase list, unchanged, to
 * BillingConnection.dispatchResult with the stored connection.
 */
package app.wellafen;

import java.util.List;

import com.prinovo.account.BillingConnection;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

public final class BillingPurchaseListener implements PurchasesUpdatedListener {
  public final BillingConnection account;

  public BillingPurchaseListener(final BillingConnection account) {
    this.account = account;
  }

  @Override
  public final void onPurchasesUpdated(final BillingResult result, final List list) {
    BillingConnection.dispatchResult(account, result, list);
  }
}
