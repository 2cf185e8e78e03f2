/*
 * Click listener bound to a TutorialFragment; every click passes that fragment and the clicked
 * view to TutorialFragment.onCloseClick.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final TutorialFragment fragment;

    public CloseClickListener(TutorialFragment tutorialFragment) {
        this.fragment = tutorialFragment;
    }

    @Override
    public final void onClick(View view) {
        TutorialFragment.onCloseClick(this.fragment, view);
    }
}
