/*
 * Wraps a callback and a project as a no-argument function. invoke delegates to invokeGuarded,
 * which calls the callback with the ProjectInfo.
 */
package app.projectlist

import com.prinovo.app.motion.activities.main.maintabs.projectlist.ui.ProjectListTabNullPointerException8
import com.prinovo.app.motion.project.ProjectInfo

internal class DetailCallbackAction(private val callback: (ProjectInfo.ProjectSummary) -> Unit, private val info: ProjectInfo) : Function0<Unit?> {
    /**
     * Returns Unit after invokeGuarded returns, or null if a ProjectListTabNullPointerException8
     * escapes it.
     */
    override fun invoke(): Unit? {
        try {
            invokeGuarded()
            return Unit
        } catch (e: ProjectListTabNullPointerException8) {
            return null
        }
    }

    fun invokeGuarded() {
        // A ProjectListTabNullPointerException8 thrown by the callback is swallowed here.
        try {
            // The project is handed to the callback without a checked cast.
            @Suppress("UNCHECKED_CAST")
            val target = callback as (ProjectInfo) -> Unit
            target(info)
        } catch (e: ProjectListTabNullPointerException8) {
        }
    }
}
