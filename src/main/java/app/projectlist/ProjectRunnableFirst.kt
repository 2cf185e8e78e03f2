/*
 * Wraps a selection state as a no-argument callback that can run later.
 */
package app.projectlist

import app.thumbnails.SelectionState

// Clears the current selection.
private class ProjectRunnableFirst(private val selection: SelectionState) : () -> Unit {
    override fun invoke() {
        selection.select(null)
    }
}
