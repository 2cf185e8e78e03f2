/*
 * With the flag set, reloads the activity's project list into the view model with templates left
 * out; without it, updates the navigation.
 */
package com.prinovo.app.motion.activities.main

import com.prinovo.app.motion.scene.BitmapLruCache
import util.StringDecoder

internal class ProjectListRefresher(private val isTemplateFilter: Boolean, private val activity: MainActivity) : () -> Unit {
    /** Loads the non-template projects into the view model, or else updates the navigation. */
    override fun invoke() {
        try {
            if (isTemplateFilter) {
                // Each call builds a new BitmapLruCache and passes it along with the activity's
                // thumbnail maker; an AddComposableContentArrayOutOfBoundsException from either
                // branch is swallowed.
                activity.viewModel.loadProjects(
                    activity.listProjects().filter { !it.isTemplate }, BitmapLruCache(
                        name = StringDecoder.xorChars(5, "")
                    ), activity.thumbnailMaker
                )
            } else {
                activity.updateNavigation()
            }
        }
        catch (e: AddComposableContentArrayOutOfBoundsException){
        }
    }
}
