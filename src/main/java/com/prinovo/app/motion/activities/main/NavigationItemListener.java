/*
 * Relays navigation drawer item selections to MainActivity.handleNavigationItem and returns its
 * boolean, which tells NavigationView whether to display the item as selected.
 */
package com.prinovo.app.motion.activities.main;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return MainActivity.handleNavigationItem(activity, menuItem);
    }
}
