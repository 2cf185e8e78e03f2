/*
 * Volley string-response listener tied to one activity, passing every successful response body to
 * TutorialActivity.onSceneImported.
 */
package com.prinovo.app.motion.tutorial;

public final class TutorialUrlResponseListener implements com.android.volley.Response.Listener<String> { public final TutorialActivity activity;

public TutorialUrlResponseListener(TutorialActivity activity) { this.activity = activity;
}
@Override public final void onResponse(String response) {
        TutorialActivity.onSceneImported(activity, response);
    }
}
