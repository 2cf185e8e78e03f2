/*
 * Click listener that holds a NewProjectFragment and hands each clicked view to its static
 * onSizeLinkClick handler.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class AudioMath implements View.OnClickListener {
    public final NewProjectFragment fragment;

    public AudioMath(NewProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NewProjectFragment.onSizeLinkClick(this.fragment, view);
    }
}
