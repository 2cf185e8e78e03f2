package com.prinovo.template.importpreview.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** The import preview's screen: the scene's player and its media, through [ContentLambda]. */
@Composable
fun ImportPreviewScreen(state: ConverterType, viewModel: TemplateImportPreviewViewModel) {
    ContentLambda(state, viewModel).renderContent()
}

/** The bottom sheet's content: the trimmer of a picked video, through [TopBarContentLambda]. */
@Composable
fun ColumnScope.ImportPreviewSheetContent(
    state: ConverterType,
    viewModel: TemplateImportPreviewViewModel,
    activity: TemplateImportPreviewActivity,
) {
    TopBarContentLambda(state, viewModel, activity).renderTopBar(this)
}
