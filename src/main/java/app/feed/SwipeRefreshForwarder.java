/*
 * Swipe-to-refresh listener that calls the static HomeFeedFragment.startLoad with the owner
 * fragment captured at construction.
 */
package app.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshForwarder implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFeedFragment owner;

    public SwipeRefreshForwarder(HomeFeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        HomeFeedFragment.startLoad(owner);
    }
}
