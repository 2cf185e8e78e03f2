/*
 * Listens for fragment results and passes each one, its request key and result Bundle, to
 * MainActivityNavigator.reportFragmentResult along with the stored activity and one-argument
 * Kotlin callback; it keeps no other state.
 */
package com.prinovo.app.motion.activities.main;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class FragmentActivityArgForwarder implements androidx.fragment.app.FragmentResultListener {

    public final MainActivity activity;

    public final Function1 callback;

    public FragmentActivityArgForwarder(MainActivity activity, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle args) {
        MainActivityNavigator.reportFragmentResult(activity, callback, requestKey, args);
    }
}
