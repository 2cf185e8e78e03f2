/*
 * Fragment result listener that holds only a two-argument Kotlin callback and hands it, with each
 * result's request key and Bundle, to MainActivityNavigator.deliverFlags.
 */
package com.prinovo.app.motion.activities.main;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class FragmentResultForwarder implements androidx.fragment.app.FragmentResultListener {

    public final Function2 callback;

    public FragmentResultForwarder(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        MainActivityNavigator.deliverFlags(callback, requestKey, bundle);
    }
}
