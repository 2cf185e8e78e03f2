/*
 * Volley error listener that forwards each failed request's VolleyError, together with the
 * captured activity, to TutorialActivity.onLoadError.
 */
package com.prinovo.app.motion.tutorial;

import com.android.volley.VolleyError;

public final class TutorialErrorListener implements com.android.volley.Response.ErrorListener { public final TutorialActivity activity;

public TutorialErrorListener(TutorialActivity activity) { this.activity = activity;
}
@Override public final void onErrorResponse(VolleyError error) {
        TutorialActivity.onLoadError(activity, error);
    }
}
