/*
 * Forwards each chosen index to the activity's selectIndex, for use as a callback.
 */
package com.prinovo.app.motion.activities

internal class IndexSelectionHandler(
    private val activity: EditActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.selectIndex(index)
    }
}
