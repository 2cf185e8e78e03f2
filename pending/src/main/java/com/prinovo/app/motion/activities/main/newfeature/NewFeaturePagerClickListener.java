/*
 * Forwards each click to the static NewFeaturePagerActivity.onBackClick, along with the activity
 * captured at construction, so a static handler can act on that instance.
 */
package com.prinovo.app.motion.activities.main.newfeature;

import android.view.View;

public final class NewFeaturePagerClickListener implements View.OnClickListener {
    public final NewFeaturePagerActivity activity;

    public NewFeaturePagerClickListener(NewFeaturePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NewFeaturePagerActivity.onBackClick(this.activity, view);
    }
}
