package com.prinovo.app.motion.activities.main;

import com.google.firebase.auth.FirebaseAuth;

/**
 * FirebaseAuth listener whose onAuthStateChanged callback passes the auth instance on to onAuthStateChanged.
 */
public final class ScrollKeyboardHider implements FirebaseAuth.AuthStateListener {
    public final MainActivity activity;

    public ScrollKeyboardHider(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        MainActivity.onAuthStateChanged(this.activity, firebaseAuth);
    }
}
