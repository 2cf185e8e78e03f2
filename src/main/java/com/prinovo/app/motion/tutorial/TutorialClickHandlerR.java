/*
 * Holds a single TutorialActivity and forwards each click, with the clicked view, to
 * TutorialActivity.onSupportLinkClick.
 */
package com.prinovo.app.motion.tutorial;

import android.view.View;

public final class TutorialClickHandlerR implements View.OnClickListener { public final TutorialActivity activity;

public TutorialClickHandlerR(TutorialActivity activity) { this.activity = activity;
}
@Override public final void onClick(View view) {
        TutorialActivity.onSupportLinkClick(activity, view);
    }
}
