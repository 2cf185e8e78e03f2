/*
 * Clears the held preview selection by passing null to select on each invocation.
 */
package app.pririno.ui

import app.thumbnails.SelectionState

internal class ClearPresetLambda(private val previewSelection: SelectionState.ItemHolder) :
        () -> Unit {
        override fun invoke() {
            previewSelection.select(null)
        }
    }
