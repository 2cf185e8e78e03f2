/*
 * Click listener tied to one TutorialActivity; each click passes it and the clicked view to
 * TutorialActivity.onInfoClick.
 */
package com.prinovo.app.motion.tutorial;

import android.view.View;

public final class TutorialClickHandlerQ implements View.OnClickListener { public final TutorialActivity activity;

public TutorialClickHandlerQ(TutorialActivity activity) { this.activity = activity;
}
@Override public final void onClick(View view) {
        TutorialActivity.onInfoClick(activity, view);
    }
}
