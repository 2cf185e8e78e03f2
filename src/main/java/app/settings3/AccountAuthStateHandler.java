/*
 * Implements FirebaseAuth.AuthStateListener for an account screen: each onAuthStateChanged callback passes the captured
 * AccountPreferenceFragment and the FirebaseAuth to AccountPreferenceFragment.callSignOut.
 */
package app.settings3;

import com.google.firebase.auth.FirebaseAuth;

public final class AccountAuthStateHandler implements FirebaseAuth.AuthStateListener {

  public final AccountPreferenceFragment accountFragment;

  public AccountAuthStateHandler(AccountPreferenceFragment accountFragment) {
    this.accountFragment = accountFragment;
  }

  @Override()
  public final void onAuthStateChanged(FirebaseAuth auth) {
    AccountPreferenceFragment.callSignOut(accountFragment, auth);
  }
}
