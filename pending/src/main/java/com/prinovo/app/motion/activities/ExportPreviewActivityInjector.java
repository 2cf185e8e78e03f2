/*
 * Declares the single injection entry point that receives an ExportPreviewActivity to populate.
 */
package com.prinovo.app.motion.activities;

public interface ExportPreviewActivityInjector {
    void injectExportPreview(ExportPreviewActivity exportPreviewActivity);
}
