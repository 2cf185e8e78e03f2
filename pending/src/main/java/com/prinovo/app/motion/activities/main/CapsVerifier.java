/*
 * Click listener built with a fragment and a second view kept as aspectButton; on click it passes
 * both, plus the clicked view, to NewProjectFragment.onConfirmClick.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class CapsVerifier implements View.OnClickListener {
    public final View aspectButton;
    public final NewProjectFragment fragment;

    public CapsVerifier(NewProjectFragment fragment, View view) {
        this.fragment = fragment;
        this.aspectButton = view;
    }

    @Override
    public final void onClick(View view) {
        NewProjectFragment.onConfirmClick(this.fragment, this.aspectButton, view);
    }
}
