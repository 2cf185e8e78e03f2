/*
 * Click listener bound to one activity; every click passes that activity and the view to
 * TutorialActivity.onWebsiteClick.
 */
package com.prinovo.app.motion.tutorial;

import android.view.View;

public final class TutorialClickHandlerZ implements View.OnClickListener { public final TutorialActivity activity;

public TutorialClickHandlerZ(TutorialActivity activity) { this.activity = activity;
}
@Override public final void onClick(View view) {
        TutorialActivity.onWebsiteClick(activity, view);
    }
}
