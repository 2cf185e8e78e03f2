/*
 * NavigationView item listener bound to a FontBrowserActivity. It returns
 * FontBrowserActivity.handleMenuItem's result; under NavigationView's contract, true shows the
 * item as selected and false leaves it unselected.
 */
package com.prinovo.app.motion.activities;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

public final class LockAspectClickListener implements NavigationView.OnNavigationItemSelectedListener {
    public final FontBrowserActivity activity;

    public LockAspectClickListener(FontBrowserActivity fontBrowserActivity) {
        this.activity = fontBrowserActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return FontBrowserActivity.handleMenuItem(this.activity, menuItem);
    }
}
