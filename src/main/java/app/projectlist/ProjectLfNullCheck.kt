package app.projectlist

import com.prinovo.app.motion.project.ProjectInfo

// Handler that ignores the summary it is given.
private object ProjectLfNullCheck : (ProjectInfo.ProjectSummary) -> Unit {
    /**
     * Empty body, so any summary passed in is dropped without side effects.
     */
    override fun invoke(s: ProjectInfo.ProjectSummary) {
    }
}
