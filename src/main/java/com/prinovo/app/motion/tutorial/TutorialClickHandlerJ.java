/*
 * Holds one TutorialActivity and, on each click, calls TutorialActivity.onForumClick with that
 * activity and the clicked view.
 */
package com.prinovo.app.motion.tutorial;

import android.view.View;

public final class TutorialClickHandlerJ implements View.OnClickListener { public final TutorialActivity activity;

public TutorialClickHandlerJ(TutorialActivity activity) { this.activity = activity;
}
@Override public final void onClick(View view) {
        TutorialActivity.onForumClick(activity, view);
    }
}
