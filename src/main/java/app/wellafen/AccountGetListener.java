/*
 * Firestore listener that forwards each event, with its error, to
 * BillingAccountManager.onSnapshotUpdate for the stored account.
 */
package app.wellafen;

import com.prinovo.account.BillingAccountManager;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.DocumentSnapshot;

public final class AccountGetListener implements EventListener {
  public final BillingAccountManager account;

  public AccountGetListener(final BillingAccountManager account) {
    this.account = account;
  }

  @Override
  public final void onEvent(final Object value, final FirebaseFirestoreException error) {
    // Casting a non-null value that is not a DocumentSnapshot throws ClassCastException.
    BillingAccountManager.onSnapshotUpdate(account, (DocumentSnapshot)value, error);
  }
}
