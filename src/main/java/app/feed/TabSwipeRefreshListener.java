/*
 * Swipe-to-refresh listener that calls the static TutorialFragment.onRetryClick with the captured
 * fragment; unlike the click listeners, no view is passed.
 */
package app.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class TabSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TutorialFragment tab;

    public TabSwipeRefreshListener(TutorialFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onRefresh() {
        TutorialFragment.onRetryClick(tab);
    }
}
