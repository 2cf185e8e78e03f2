/*
 * Runs the EditHooks step for adding a camera layer first, then has the activity add the layer.
 */
package com.prinovo.app.motion.activities

import edit.EditHooks
import kotlin.jvm.functions.Function0

internal class CameraLayerAction(private val activity: EditActivity) : Function0<Unit> {
    override fun invoke() {
        EditHooks.beforeAddCameraLayer(activity)
        activity.addCameraLayer()
    }
}
