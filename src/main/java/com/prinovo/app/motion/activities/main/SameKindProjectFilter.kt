/*
 * Predicate that compares projects with a reference project. A template reference matches every
 * template whatever its type. A non-template reference matches only non-templates of its own type.
 */
package com.prinovo.app.motion.activities.main

import com.prinovo.app.motion.project.ProjectInfo

/** (ProjectSummary) -> Boolean — filters projects matching type and template status */
internal class SameKindProjectFilter(private val project: ProjectInfo.ProjectSummary) : Function1<ProjectInfo.ProjectSummary, Boolean?> {
    override fun invoke(p: ProjectInfo.ProjectSummary): Boolean? {
        return try {
            if (project.isTemplate) {
                p.isTemplate
            } else {
                // For example, with a non-template reference of type A, a template of type A gives
                // false and a non-template of type A gives true.
                project.type == p.type && !p.isTemplate
            }
        } catch (e: AddComposableContent1_3_1_1ParseException) {
            // This gives null, not false, so callers must treat null as a third outcome.
            null
        }
    }
}
