/*
 * Implements FirebaseAuth.NS for an account screen: each XF callback passes the captured
 * AccountPreferenceFragment and the FirebaseAuth to AccountPreferenceFragment.callSignOut.
 */
package app.settings3;

import com.google.firebase.auth.FirebaseAuth;

public final class AccountAuthStateHandler implements FirebaseAuth.NS {

  public final AccountPreferenceFragment accountFragment;

  public AccountAuthStateHandler(AccountPreferenceFragment accountFragment) {
    this.accountFragment = accountFragment;
  }

  @Override()
  public final void XF(FirebaseAuth auth) {
    AccountPreferenceFragment.callSignOut(accountFragment, auth);
  }
}
