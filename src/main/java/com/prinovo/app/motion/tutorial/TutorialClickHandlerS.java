/*
 * Click listener that calls TutorialActivity.onSupportClick with its captured activity and the
 * clicked view on each click.
 */
package com.prinovo.app.motion.tutorial;

import android.view.View;

public final class TutorialClickHandlerS implements View.OnClickListener { public final TutorialActivity activity;

public TutorialClickHandlerS(TutorialActivity activity) { this.activity = activity;
}
@Override public final void onClick(View view) {
        TutorialActivity.onSupportClick(activity, view);
    }
}
