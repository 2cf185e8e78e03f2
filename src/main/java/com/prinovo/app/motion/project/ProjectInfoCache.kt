/*
 * Pairs an appver number with project summaries keyed by string, and nests an exception type.
 */
package com.prinovo.app.motion.project

data class ProjectInfoCache(
    val appver: Int,
    val projects: Map<String, ProjectInfo.ProjectSummary>
) {
    open class Exception : RuntimeException()
}
