/*
 * Volley error listener that passes each VolleyError, together with its owning TutorialFragment,
 * to the static TutorialFragment.showLoadError.
 */
package app.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProfileErrorListener implements Response.ErrorListener {
    public final TutorialFragment owner;

    public ProfileErrorListener(TutorialFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        TutorialFragment.showLoadError(owner, error);
    }
}
