/*
 * Volley error listener that passes each VolleyError, together with its owning TutorialFragment,
 * to the static TutorialFragment.onFeedError.
 */
package app.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FeedErrorListener implements Response.ErrorListener {
    public final TutorialFragment owner;

    public FeedErrorListener(TutorialFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        TutorialFragment.onFeedError(owner, error);
    }
}
