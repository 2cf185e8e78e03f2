package app.wellafen;

import java.util.List;

import billing2.ResultDispatcher;

import com.prinovo.account.BillingConnection;
import com.android.billingclient.api.BillingResult;

/**
 * Passes the billing result and list through unchanged; no filtering or null handling happens
 * here.
 */
public final class BillingPurchaseListener implements ResultDispatcher {
  public final BillingConnection account;

  public BillingPurchaseListener(final BillingConnection account) {
    this.account = account;
  }

  @Override
  public final void onResult(final BillingResult result, final List list) {
    BillingConnection.dispatchResult(account, result, list);
  }
}
