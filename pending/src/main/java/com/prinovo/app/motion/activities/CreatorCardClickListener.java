/*
 * Click listener bound to a MyAccountActivity. Each click calls
 * MyAccountActivity.onCreatorCardClick with that activity and the clicked view.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class CreatorCardClickListener implements View.OnClickListener {
    public final MyAccountActivity activity;

    public CreatorCardClickListener(MyAccountActivity myAccountActivity) {
        this.activity = myAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        MyAccountActivity.onCreatorCardClick(this.activity, view);
    }
}
