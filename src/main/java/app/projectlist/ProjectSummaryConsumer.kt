package app.projectlist

import com.prinovo.app.motion.project.ProjectInfo

/** Ignores the given ProjectSummary (no-op) */
internal val ProjectSummaryConsumer: (ProjectInfo.ProjectSummary) -> Unit = { _ -> }
