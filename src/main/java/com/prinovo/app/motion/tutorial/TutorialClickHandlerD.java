/*
 * Click listener holding one TutorialActivity; each click passes that activity and the clicked
 * view to TutorialActivity.onCreateClick.
 */
package com.prinovo.app.motion.tutorial;

import android.view.View;

public final class TutorialClickHandlerD implements View.OnClickListener { public final TutorialActivity activity;

public TutorialClickHandlerD(TutorialActivity activity) { this.activity = activity;
}
@Override public final void onClick(View view) {
        TutorialActivity.onCreateClick(activity, view);
    }
}
