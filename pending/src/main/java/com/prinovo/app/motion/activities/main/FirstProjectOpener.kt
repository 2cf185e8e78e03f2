package com.prinovo.app.motion.activities.main

import launch.ProjectLauncher

internal class FirstProjectOpener(private val activity: MainActivity) : () -> Unit? {
    /** Launches with the type of the first project in the list, if there is one. */
    override fun invoke(): Unit? {
        try {
            activity.projects.firstOrNull()?.let { firstProject ->
                ProjectLauncher.launch(activity, firstProject.type)
            }
            return Unit
        }
        catch (e: AddComposableContentArrayOutOfBoundsException) {
            return null
        }
    }
}
