/*
 * Orders project summaries oldest first by lastModified; any element that is not a ProjectSummary
 * throws ClassCastException.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.project.ProjectInfo

class LastModifiedAscComparator<T>: Comparator<T> {
    override fun compare(a: T, b: T, ): Int {
        return compareValues((a as ProjectInfo.ProjectSummary).lastModified, (b as ProjectInfo.ProjectSummary).lastModified)
    }
}
