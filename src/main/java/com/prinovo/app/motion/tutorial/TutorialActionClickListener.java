/*
 * Click listener that keeps an action function and a ProfileResponse, and on each click passes
 * both, with the clicked view, to TutorialClickActions.onClick.
 */
package com.prinovo.app.motion.tutorial;

import android.view.View;

import app.json.ProfileResponse;
import kotlin.jvm.functions.Function1;

public final class TutorialActionClickListener implements View.OnClickListener { public final Function1 action;
    public final ProfileResponse data;

public TutorialActionClickListener(Function1 action, ProfileResponse data) { this.action = action; this.data = data;
}
@Override public final void onClick(View view) {
        TutorialClickActions.onClick(action, data, view);
    }
}
