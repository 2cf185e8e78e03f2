package com.prinovo.app.motion.activities

/**
 * Forwards each new set of selected Long ids to the activity's onSelectionChanged.
 */
internal class SelectedIdsReference(
    private val ref: EditActivity
) : (Set<Long>) -> Unit {
    override fun invoke(p: Set<Long>) {
        EditActivity.onSelectionChanged(ref, p)
    }
}
