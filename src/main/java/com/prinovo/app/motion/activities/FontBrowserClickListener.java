/*
 * Forwards each click on the view it is attached to into
 * FontBrowserActivity.onCloseSearchButtonClick, along with the activity captured at construction.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class FontBrowserClickListener implements View.OnClickListener {
    public final FontBrowserActivity activity;

    public FontBrowserClickListener(FontBrowserActivity fontBrowserActivity) {
        this.activity = fontBrowserActivity;
    }

    @Override
    public final void onClick(View view) {
        FontBrowserActivity.onCloseSearchButtonClick(activity, view);
    }
}
