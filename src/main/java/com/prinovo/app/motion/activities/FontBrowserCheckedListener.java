package com.prinovo.app.motion.activities;

import android.widget.CompoundButton;

import kotlin.reflect.KMutableProperty0;
import fontfilter.FontCategory;

/**
 * Checked-change listener for one font category. It captures a Kotlin mutable property reference,
 * the activity and a FontCategory, and on every toggle passes all three, the button and its new
 * checked state to FontBrowserActivity.onCategoryCheckedChanged.
 */
public final class FontBrowserCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final KMutableProperty0 property;
    public final FontBrowserActivity activity;
    public final FontCategory category;

    public FontBrowserCheckedListener(KMutableProperty0 kMutableProperty0, FontBrowserActivity fontBrowserActivity, FontCategory category) {
        this.property = kMutableProperty0;
        this.activity = fontBrowserActivity;
        this.category = category;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FontBrowserActivity.onCategoryCheckedChanged(this.property, this.activity, this.category, compoundButton, z);
    }
}
