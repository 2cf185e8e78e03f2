/*
 * Binds one EditActivity.OptionItem and its activity to a click listener, so each option view
 * forwards its clicks to EditActivity.onOptionItemClick with the item it stands for.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityOptionClickListener implements View.OnClickListener {
    public final EditActivity.OptionItem optionItem;
    public final EditActivity activity;
    public EditActivityOptionClickListener(EditActivity.OptionItem optionItem, EditActivity editActivity) {
        this.optionItem = optionItem;
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onOptionItemClick(optionItem, activity, view);
    }
}
