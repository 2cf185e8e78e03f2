/*
 * Narrows the activity's project list to the kind of its first project by passing a
 * SameKindProjectFilter built from that project to filterProjects.
 */
package com.prinovo.app.motion.activities.main

/** () -> Unit — finds the first matching project and applies the same-kind filter */
internal class FirstMatchingProjectAction(private val activity: MainActivity) : Function0<Unit?> {
    override fun invoke(): Unit? {
        return try {
            applyFilter()
            Unit
        } catch (e: AddComposableContent1ArrayOutOfBoundsException) {
            // If AddComposableContent1ArrayOutOfBoundsException is thrown, the result is null
            // rather than Unit.
            null
        }
    }

    private fun applyFilter() {
        // When the list is empty, the method returns early and filterProjects is never called.
        val firstProject = activity.getProjects().firstOrNull() ?: return
        activity.filterProjects(SameKindProjectFilter(firstProject))
    }
}
