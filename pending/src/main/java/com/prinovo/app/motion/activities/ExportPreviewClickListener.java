/*
 * Click listener for one export item view. It captures an id, the project export info, the
 * activity, a code and a path when the view is built, then passes them and the clicked view to a
 * static handler on ExportPreviewActivity.
 */
package com.prinovo.app.motion.activities;

import app.bundle.ProjectExportInfo;
import android.view.View;

public final class ExportPreviewClickListener implements View.OnClickListener {
    public final int id;
    public final ProjectExportInfo exportInfo;
    public final ExportPreviewActivity activity;
    public final int code;
    public final String path;

    public ExportPreviewClickListener(int id, ProjectExportInfo exportInfo, ExportPreviewActivity activity, int code, String path) {
        this.id = id;
        this.exportInfo = exportInfo;
        this.activity = activity;
        this.code = code;
        this.path = path;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExportPreviewActivity.generateExportItemView$lambda$16(this.id, this.exportInfo, this.activity, this.code, this.path, view);
    }
}
