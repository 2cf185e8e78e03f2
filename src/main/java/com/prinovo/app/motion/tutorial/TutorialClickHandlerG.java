/*
 * Click listener bound to one activity at construction; each click forwards the activity and view
 * to TutorialActivity.onCloseClick.
 */
package com.prinovo.app.motion.tutorial;

import android.view.View;

public final class TutorialClickHandlerG implements View.OnClickListener { public final TutorialActivity activity;

public TutorialClickHandlerG(TutorialActivity activity) { this.activity = activity;
}
@Override public final void onClick(View view) {
        TutorialActivity.onCloseClick(activity, view);
    }
}
