/*
 * Fragment result listener that keeps a MainActivity and a Kotlin Function1 callback; when a
 * result arrives, the request key and result Bundle go with both to
 * MainActivityNavigator.showOrFinish.
 */
package com.prinovo.app.motion.activities.main;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function1;

public final class FragmentResultForwarder implements FragmentResultListener {
    public final MainActivity activity;
    public final Function1 callback;

    public FragmentResultForwarder(MainActivity activity, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        MainActivityNavigator.showOrFinish(this.activity, this.callback, str, bundle);
    }
}
