package com.prinovo.template.importpreview.ui;

/** The activity component implements this to inject TemplateImportPreviewActivity through its Hilt base. */
public interface TemplateImportPreviewActivityInjector {
    void injectTemplateImportPreviewActivity(TemplateImportPreviewActivity activity);
}
