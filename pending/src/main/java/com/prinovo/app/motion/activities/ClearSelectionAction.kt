/*
 * Clears the project list's selection by setting its state to AudioGraph.NONE when invoked.
 */
package com.prinovo.app.motion.activities

import ui.AudioGraph

class ClearSelectionAction(private val activity: EditActivity) : () -> Unit {
    override fun invoke() {
        EditActivity.getProjectListView(activity).setSelectionState(AudioGraph.NONE)
    }
}
