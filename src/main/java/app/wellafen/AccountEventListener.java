package app.wellafen;

import com.prinovo.account.BillingAccountManager;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Firestore snapshot callback. The value is cast to DocumentSnapshot, so any other non-null type throws
 * ClassCastException; a null value passes through.
 */
public final class AccountEventListener implements EventListener {
  public final BillingAccountManager account;

  public AccountEventListener(final BillingAccountManager account) {
    this.account = account;
  }

  @Override
  public final void onEvent(final Object value, final FirebaseFirestoreException error) {
    BillingAccountManager.onSnapshot(account, (DocumentSnapshot)value, error);
  }
}
