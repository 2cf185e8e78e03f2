/*
 * Click listener carrying a FontBrowserActivity and an OptionsBinding, so
 * FontBrowserActivity.onSubsetMenuClick receives both, plus the clicked view, whenever the
 * listener's view is clicked.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

import app.ui.binding.OptionsBinding;

public final class FontBrowserClickListener2 implements View.OnClickListener {
    public final FontBrowserActivity activity;
    public final OptionsBinding binding;
    public FontBrowserClickListener2(FontBrowserActivity fontBrowserActivity, OptionsBinding optionsBinding) {
        this.activity = fontBrowserActivity;
        this.binding = optionsBinding;
    }

    @Override
    public final void onClick(View view) {
        FontBrowserActivity.onSubsetMenuClick(activity, binding, view);
    }
}
