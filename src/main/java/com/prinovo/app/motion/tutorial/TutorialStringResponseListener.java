/*
 * Volley listener for a string response; each successful body goes, with the captured activity, to
 * TutorialActivity.onTutorialsJson.
 */
package com.prinovo.app.motion.tutorial;

public final class TutorialStringResponseListener implements com.android.volley.Response.Listener<String> { public final TutorialActivity activity;

public TutorialStringResponseListener(TutorialActivity activity) { this.activity = activity;
}
@Override public final void onResponse(String response) {
        TutorialActivity.onTutorialsJson(activity, response);
    }
}
