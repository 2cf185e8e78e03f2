package com.prinovo.template.importpreview.ui.components

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `TemplateImportPreviewContentKt$TemplateImportPreviewContent$statusBarOffset$1$1$NullPointerException` : RuntimeException()
