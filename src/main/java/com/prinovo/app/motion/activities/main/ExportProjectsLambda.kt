/*
 * Gathers the project ids in list order, asks the item provider which items they unlock, and
 * passes the ids and the result to the controller's ad-unlock request.
 */
package com.prinovo.app.motion.activities.main

import kotlinx.coroutines.CoroutineScope

internal class ExportProjectsLambda(
    private val activity: MainActivity,
) {

    suspend fun runInScope(scope: CoroutineScope) {
        val projects = activity.projects
        // With no projects, empty lists still go to the provider and the controller.
        val ids = ArrayList<String>(projects.size)
        for (project in projects) {
            ids.add(project.id)
        }

        val itemProvider = activity.getItemProvider()
        val effects = itemProvider.getUnlockableItems(ids)

        val controller = activity.getController()
        controller.requestAdUnlock(activity, ids, effects)
    }
}
