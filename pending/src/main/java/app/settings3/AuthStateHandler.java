/*
 * Implements FirebaseAuth.NS by passing its DevOptionsFragment and each XF callback's FirebaseAuth
 * to DevOptionsFragment.onSignOut.
 */
package app.settings3;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthStateHandler implements FirebaseAuth.NS {

  public final DevOptionsFragment settings;

  public AuthStateHandler(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override()
  public final void XF(FirebaseAuth auth) {
    DevOptionsFragment.onSignOut(settings, auth);
  }
}
