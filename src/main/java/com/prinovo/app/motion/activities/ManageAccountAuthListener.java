/*
 * Firebase authentication state listener. On each auth state change it passes the captured
 * activity and the FirebaseAuth instance to ManageAccountActivity.runFinishIfSignedOut.
 */
package com.prinovo.app.motion.activities;

import com.google.firebase.auth.FirebaseAuth;

public final class ManageAccountAuthListener implements FirebaseAuth.AuthStateListener {
    public final ManageAccountActivity activity;

    public ManageAccountAuthListener(ManageAccountActivity manageAccountActivity) {
        this.activity = manageAccountActivity;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        ManageAccountActivity.runFinishIfSignedOut(activity, firebaseAuth);
    }
}
