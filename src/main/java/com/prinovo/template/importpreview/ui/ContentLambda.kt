/*
 * Bridges a preview state to the shared ImportPreviewContent composable, passing each user
 * callback as a method reference to the matching view-model method.
 */
package com.prinovo.template.importpreview.ui

import androidx.compose.runtime.Composable
import app.importpreview.ImportPreviewContent

/** Renders the import preview content and forwards its callbacks to the view model. */
internal class ContentLambda(
    private val state: ConverterType,
    private val viewModel: TemplateImportPreviewViewModel
) {
    @Composable
    fun renderContent() {
        // The cast throws ClassCastException for any other ConverterType, so this must only be
        // composed once the state is an ElementSnapshot.
        val snapshot = state as ConverterType.ElementSnapshot
        ImportPreviewContent(
            state = snapshot,
            onSelectItem = viewModel::selectItem,
            onUpdateEditState = viewModel::updateEditState,
            onUpdateViewState = viewModel::updateViewState,
            onEnablePro = viewModel::enableFeature,
            onCycleCrop = viewModel::cycleCropMode,
            onMarkFeatureDismissed = viewModel::markFeatureDismissed
        )
    }
}
