/*
 * Renders the preview header through trimPreview from a snapshot state, sending dismiss straight
 * to the view model and turning retry into a media reload.
 */
package com.prinovo.template.importpreview.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import app.importpreview.trimPreview

/** Renders the preview header; retrying reloads the media with the application context. */
internal class TopBarContentLambda(
    private val state: ConverterType,
    private val viewModel: TemplateImportPreviewViewModel,
    private val activity: TemplateImportPreviewActivity
) {
    @Composable
    fun renderTopBar(scope: ColumnScope) {
        // Any state other than ElementSnapshot fails here with ClassCastException.
        val snapshot = state as ConverterType.ElementSnapshot
        // The retry lambda reads applicationContext only when retry fires, not during composition.
        trimPreview(
            state = snapshot,
            onDismiss = viewModel::dismiss,
            onRetry = { viewModel.reloadCurrentMedia(activity.applicationContext) }
        )
    }
}
