/*
 * Volley error listener bound to one activity; a failed request delivers its VolleyError here, and
 * both go on to TutorialActivity.onSampleDownloadError.
 */
package com.prinovo.app.motion.tutorial;

import com.android.volley.VolleyError;

public final class TutorialErrorListenerAlt implements com.android.volley.Response.ErrorListener { public final TutorialActivity activity;

public TutorialErrorListenerAlt(TutorialActivity activity) { this.activity = activity;
}
@Override public final void onErrorResponse(VolleyError error) {
        TutorialActivity.onSampleDownloadError(activity, error);
    }
}
