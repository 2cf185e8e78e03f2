/*
 * Binds a fixed index into a no-argument function that passes it to holder.select on every call.
 */
package app.projectlist

import app.thumbnails.SelectionState

internal class IndexGuardLambda(
    private val holder: SelectionState.ItemHolder,
    private val index: Int
) : (() -> Unit) {
    override fun invoke() {
        selectIndex()
    }

    private fun selectIndex() {
        holder.select(index)
    }
}
