package app.wellafen;

import com.prinovo.account.BillingAccountManager;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.h6W;

/**
 * Firestore snapshot callback. The value is cast to h6W, so any other non-null type throws
 * ClassCastException; a null value passes through.
 */
public final class AccountEventListener implements EventListener {
  public final BillingAccountManager account;

  public AccountEventListener(final BillingAccountManager account) {
    this.account = account;
  }

  @Override
  public final void onEvent(final Object value, final FirebaseFirestoreException error) {
    BillingAccountManager.onSnapshot(account, (h6W)value, error);
  }
}
