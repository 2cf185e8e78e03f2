/*
 * Listens for fragment results and passes each request key and Bundle to
 * MainActivityNavigator.dismissFragment, together with the stored activity and the no-argument
 * Kotlin callback given at construction.
 */
package com.prinovo.app.motion.activities.main;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityResultForwarder implements androidx.fragment.app.FragmentResultListener {

    public final MainActivity activity;
    public final Function0 callback;

    public FragmentActivityResultForwarder(MainActivity activity, Function0 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle args) {
        MainActivityNavigator.dismissFragment(activity, callback, requestKey, args);
    }
}
