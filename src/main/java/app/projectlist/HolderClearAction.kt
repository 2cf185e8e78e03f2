/*
 * Wraps an ItemListHolder as a no-argument function that passes null to the holder's select.
 * invoke runs invokeGuarded and returns Unit when it completes.
 */
package app.projectlist

import app.thumbnails.SelectionState
import com.prinovo.app.motion.activities.main.maintabs.projectlist.ui.ProjectListTabArrayOutOfBoundsException1

internal class HolderClearAction(private val holder: SelectionState.ItemListHolder) : Function0<Unit?> {
    /**
     * Returns null only if a ProjectListTabArrayOutOfBoundsException1 escapes invokeGuarded.
     */
    override fun invoke(): Unit? {
        try {
            invokeGuarded()
            return Unit
        } catch (e: ProjectListTabArrayOutOfBoundsException1) {
            return null
        }
    }

    fun invokeGuarded() {
        try {
            holder.select(null)
        } catch (e: ProjectListTabArrayOutOfBoundsException1) {
        }
    }
}
