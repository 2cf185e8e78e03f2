/*
 * Firebase auth-state listener that, each time FirebaseAuth reports a sign-in state change, hands
 * the FirebaseAuth instance to the wrapped AccountService through setAuth.
 */
package com.prinovo.app.motion.activities;

import com.prinovo.account.AccountService;
import com.google.firebase.auth.FirebaseAuth;

public final class BXT implements FirebaseAuth.AuthStateListener {
    public final AccountService accountService;

    public BXT(AccountService accountService) {
        this.accountService = accountService;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        this.accountService.setAuth(firebaseAuth);
    }
}
