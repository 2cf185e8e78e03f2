/*
 * Installs a new root scene on the activity and keeps the selection consistent with it.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.EMPTY_SCENE_SELECTION
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.elementById

internal class SceneApplier(private val activity: EditActivity) : (Scene) -> Unit {

    override fun invoke(p1: Scene) = p1.applyScene()

    private fun Scene.applyScene() {
        activity.sceneHolder.rootScene = this
        // A selected element missing from the new scene clears the selection and the back stack
        if (activity.sceneHolder.selection.selectedElements.any { activity.sceneHolder.scene.elementById(it) == null }) {
            activity.sceneHolder.selection = EMPTY_SCENE_SELECTION
            // popBackStackImmediate pops synchronously, so the count drops on each pass and the
            // loop ends once the back stack is empty, closing every stacked fragment rather than
            // just the top one.
            while (activity.supportFragmentManager.backStackEntryCount > 0) {
                activity.supportFragmentManager.popBackStackImmediate()
            }
        }
    }
}
