/*
 * Binds a ProjectSummary to a callback as a no-argument function; each call passes that same
 * summary to the callback.
 */
package app.projectlist

import com.prinovo.app.motion.project.ProjectInfo.ProjectSummary

internal class ProjectInfoCallbackLambda(
    private val callback: (ProjectSummary) -> Unit,
    private val summary: ProjectSummary
) : (() -> Unit) {
    override fun invoke() {
        invokeCallback()
    }

    private fun invokeCallback() {
        callback(summary)
    }
}
