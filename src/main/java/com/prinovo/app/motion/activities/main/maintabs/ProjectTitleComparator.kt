/*
 * Orders project summaries by title, ignoring case: both titles are lowercased with Locale.ROOT,
 * so "apple" sorts before "Banana" and "Demo" compares equal to "demo".
 */
package com.prinovo.app.motion.activities.main.maintabs

import com.prinovo.app.motion.project.ProjectInfo
import java.util.Locale
import kotlin.comparisons.compareValues

class ProjectTitleComparator<T>: Comparator<ProjectInfo.ProjectSummary> {
    override fun compare(o1: ProjectInfo.ProjectSummary, o2: ProjectInfo.ProjectSummary)
                : Int = compareValues(o1.title.lowercase(Locale.ROOT),
                                        o2.title.lowercase(Locale.ROOT))
}
