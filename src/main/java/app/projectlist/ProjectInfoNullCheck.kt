package app.projectlist

import com.prinovo.app.motion.project.ProjectInfo

// Handler that ignores the entry it is given.
private object ProjectInfoNullCheck : (ProjectInfo.ProjectSummary) -> Unit {
    /**
     * Empty body, so any entry passed in is dropped without side effects.
     */
    override fun invoke(entry: ProjectInfo.ProjectSummary) {
    }
}
