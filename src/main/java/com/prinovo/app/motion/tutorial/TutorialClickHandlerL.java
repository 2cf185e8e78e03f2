/*
 * Click listener that sends the captured activity and the clicked view to
 * TutorialActivity.onVideoClick on every click.
 */
package com.prinovo.app.motion.tutorial;

import android.view.View;

public final class TutorialClickHandlerL implements View.OnClickListener { public final TutorialActivity activity;

public TutorialClickHandlerL(TutorialActivity activity) { this.activity = activity;
}
@Override public final void onClick(View view) {
        TutorialActivity.onVideoClick(activity, view);
    }
}
