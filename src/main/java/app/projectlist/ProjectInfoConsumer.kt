package app.projectlist

import com.prinovo.app.motion.project.ProjectInfo

/** Ignores the given ProjectInfo (no-op) */
internal val ProjectInfoConsumer: (ProjectInfo) -> Unit = { _ -> }
