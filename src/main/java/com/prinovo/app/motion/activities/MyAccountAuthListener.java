package com.prinovo.app.motion.activities;

import com.google.firebase.auth.FirebaseAuth;

public final class MyAccountAuthListener implements FirebaseAuth.AuthStateListener {
    public final MyAccountActivity activity;

    public MyAccountAuthListener(MyAccountActivity myAccountActivity) {
        this.activity = myAccountActivity;
    }

    /**
     * Hands the FirebaseAuth instance it receives to MyAccountActivity.handleSignIn, unchanged,
     * each time onAuthStateChanged is called.
     */
    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        MyAccountActivity.handleSignIn(this.activity, firebaseAuth);
    }
}
