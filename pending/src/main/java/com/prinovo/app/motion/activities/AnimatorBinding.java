/*
 * Click listener for a row in ExportPreviewActivity's list. At construction it captures three
 * things: the row's view holder, the activity and the list's LinearLayoutManager. On each click it
 * passes all three, plus the clicked view, to ExportPreviewActivity.onRowClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class AnimatorBinding implements View.OnClickListener {
    public final ExportPreviewActivity.RowViewHolder holder;
    public final ExportPreviewActivity activity;
    public final LinearLayoutManager layoutManager;

    public AnimatorBinding(ExportPreviewActivity.RowViewHolder rowViewHolder, ExportPreviewActivity exportPreviewActivity, LinearLayoutManager linearLayoutManager) {
        this.holder = rowViewHolder;
        this.activity = exportPreviewActivity;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void onClick(View view) {
        ExportPreviewActivity.onRowClick(this.holder, this.activity, this.layoutManager, view);
    }
}
