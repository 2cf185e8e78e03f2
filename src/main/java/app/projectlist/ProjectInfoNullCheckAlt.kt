package app.projectlist

import com.prinovo.app.motion.project.ProjectInfo

// Handler that ignores the entry it is given.
private object ProjectInfoNullCheckAlt : (ProjectInfo.ProjectSummary) -> Unit {
    /**
     * Does nothing with the entry; calling it any number of times changes no state.
     */
    override fun invoke(entry: ProjectInfo.ProjectSummary) {
    }
}
