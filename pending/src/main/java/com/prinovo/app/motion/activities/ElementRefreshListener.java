/*
 * Swipe-to-refresh listener. When the SwipeRefreshLayout reports a refresh gesture, it calls
 * ElementDownloadActivity.onRefreshRequested with the activity it was built with.
 */
package com.prinovo.app.motion.activities;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ElementRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ElementDownloadActivity activity;

    public ElementRefreshListener(ElementDownloadActivity elementDownloadActivity) {
        this.activity = elementDownloadActivity;
    }

    @Override
    public final void onRefresh() {
        ElementDownloadActivity.onRefreshRequested(this.activity);
    }
}
