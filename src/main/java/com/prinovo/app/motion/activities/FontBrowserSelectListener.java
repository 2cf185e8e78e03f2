/*
 * Forwards each click on the view it is attached to into FontBrowserActivity.onEnterSearchClick,
 * along with the activity captured at construction.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class FontBrowserSelectListener implements View.OnClickListener {
    public final FontBrowserActivity activity;

    public FontBrowserSelectListener(FontBrowserActivity fontBrowserActivity) {
        this.activity = fontBrowserActivity;
    }

    @Override
    public final void onClick(View view) {
        FontBrowserActivity.onEnterSearchClick(activity, view);
    }
}
