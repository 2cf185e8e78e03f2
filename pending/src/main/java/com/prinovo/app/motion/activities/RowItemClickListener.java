/*
 * Click listener for a row in ExportPreviewActivity's list. It captures the same three references
 * as the row click binding: view holder, activity and LinearLayoutManager. Each click sends them,
 * plus the clicked view, to ExportPreviewActivity.onRowItemClick rather than onRowClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class RowItemClickListener implements View.OnClickListener {
    public final ExportPreviewActivity.RowViewHolder holder;
    public final ExportPreviewActivity activity;
    public final LinearLayoutManager layoutManager;

    public RowItemClickListener(ExportPreviewActivity.RowViewHolder rowViewHolder, ExportPreviewActivity exportPreviewActivity, LinearLayoutManager linearLayoutManager) {
        this.holder = rowViewHolder;
        this.activity = exportPreviewActivity;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void onClick(View view) {
        ExportPreviewActivity.onRowItemClick(this.holder, this.activity, this.layoutManager, view);
    }
}
