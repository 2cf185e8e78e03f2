/*
 * Implements FirebaseAuth.AuthStateListener by passing its DevOptionsFragment and each onAuthStateChanged callback's FirebaseAuth
 * to DevOptionsFragment.onSignOut.
 */
package app.settings3;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthStateHandler implements FirebaseAuth.AuthStateListener {

  public final DevOptionsFragment settings;

  public AuthStateHandler(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override()
  public final void onAuthStateChanged(FirebaseAuth auth) {
    DevOptionsFragment.onSignOut(settings, auth);
  }
}
