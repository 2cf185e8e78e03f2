/*
 * Click listener built with the exporter, format, quality, width, output and temporary files, the
 * activity and an auto-open flag. On each click it passes all of them and the view to a static
 * finish-export handler on ExportPreviewActivity. The values are final fields, so every click uses
 * the values fixed at construction.
 */
package com.prinovo.app.motion.activities;

import app.bundle.ProjectExportInfo;
import android.view.View;

import java.io.File;

public final class ExportPreviewShareClickListener implements View.OnClickListener {
    public final ProjectExportInfo exporter;
    public final int format;
    public final ExportPreviewActivity activity;
    public final int quality;
    public final File outputFile;
    public final File tempFile;
    public final int width;
    public final boolean autoOpen;

    public ExportPreviewShareClickListener(ProjectExportInfo exporter, int format, ExportPreviewActivity activity, int quality, File outputFile, File tempFile, int width, boolean autoOpen) {
        this.exporter = exporter;
        this.format = format;
        this.activity = activity;
        this.quality = quality;
        this.outputFile = outputFile;
        this.tempFile = tempFile;
        this.width = width;
        this.autoOpen = autoOpen;
    }

    @Override
    public final void onClick(View view) {
        ExportPreviewActivity.finishExport$lambda$15(this.exporter, this.format, this.activity, this.quality, this.outputFile, this.tempFile, this.width, this.autoOpen, view);
    }
}
