/*
 * Dims the undo and redo buttons to 30% opacity when their action is unavailable, and shows them
 * fully opaque when it is available.
 */
package com.prinovo.app.motion.activities

internal class AlphaUpdateLambda(private val activity: EditActivity): Function2<Boolean, Boolean, Unit> {

    override fun invoke(canUndo: Boolean, canRedo: Boolean) {
        setViewAlphas(canUndo, canRedo)
    }

    fun setViewAlphas(canUndo: Boolean, canRedo: Boolean) {
        activity.b.transportPanel.redoButton.alpha = if (canRedo) 1f else .3f
        activity.b.transportPanel.undoButton.alpha = if (canUndo) 1f else .3f
    }
}
