package com.prinovo.app.motion.activities;

/**
 * The component of ExportPreviewActivity's Hilt base implements this to inject it.
 */
public interface ExportPreviewActivity_GeneratedInjector {
    void injectExportPreviewActivity(ExportPreviewActivity injectee);
}
