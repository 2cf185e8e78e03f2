/*
 * Exposes the two row-content singletons typed as RowScope-receiver composables, so callers share
 * one instance of each.
 */
package app.pririno.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object RenameDialogSingletons {
    val lambda1: @Composable RowScope.() -> Unit = RenameDialogLambda1
    val lambda2: @Composable RowScope.() -> Unit = RenameDialogLambda2
}
