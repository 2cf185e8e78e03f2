/*
 * Turns pinch gestures into edits of the selected scene element. onScaleBegin switches the editor
 * to position mode and records the focus point in panX and panY. Each onScale then treats the
 * focus movement since the last event as a pan and the scale factor as a zoom, and writes the
 * result back through sceneHolder.update. Cameras zoom by changing their field of view, while
 * other elements are resized and their location is scaled about the focus point. onScaleEnd resets
 * the preview's scale state.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.KeyableFloat
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.locationScaledBy
import com.prinovo.app.motion.scene.scaleBy
import com.prinovo.app.motion.scene.scaledBy
import com.prinovo.app.motion.scene.translatedBy
import gesture.ScaleDetector
import app.motion.time.SceneHelpers
import app.logging2.logDebugObject
class ScaleListener(private val activity: EditActivity) : ScaleDetector.SimpleScaleListener() {
    override fun onScaleBegin(detector: ScaleDetector): Boolean {
        logDebugObject(TitleDescriptionBuilder(activity))
        // Returning false declines the gesture, and no editor state is changed while gestures are
        // blocked.
        if (activity.isGestureBlocked) return false
        activity.sceneHolder.editMode = R.id.positionButton
        activity.gestureActive = true
        activity.panX = detector.focusX
        activity.panY = detector.focusY
        return true
    }

    override fun onScaleEnd(detector: ScaleDetector) {
        activity.previewGestureState.resetScale()
    }

    override fun onScale(detector: ScaleDetector): Boolean {
        logDebugObject(SceneDescriptionBuilder(activity, detector))
        // Both early exits return true and leave the element and the stored focus point untouched.
        if (!activity.isPreviewReady) return true
        if (activity.isGestureBlocked) return true
        val selectedElement = SceneHelpers.getActivitySelectedElement(activity)
        if (selectedElement != null) {
            // Gives the focus movement since the previous event. For example, a focus going from
            // (100, 200) to (110, 195) gives a pan of (10, -5). panX and panY are then updated, so
            // the next event measures from here.
            val x = detector.focusX - activity.panX
            val y = detector.focusY - activity.panY
            activity.panX = detector.focusX
            activity.panY = detector.focusY
            // Cameras zoom by scaling the field-of-view keyable, and the cast requires scaleBy to
            // return a KeyableFloat.
            var element = if (selectedElement.type == SceneElementType.Camera) {
                selectedElement.copy(cameraProperties = selectedElement.cameraProperties.copy(fov = selectedElement.cameraProperties.fov.scaleBy(detector.scaleFactor) as KeyableFloat))
            } else {
                selectedElement.copy(transform = selectedElement.transform.scaledBy(detector.scaleFactor, detector.scaleFactor))
            }
            // The pan applies to every element type, cameras included.
            element = element.copy(transform = element.transform.translatedBy(x,y))
            if(element.type != SceneElementType.Camera) {
                // Scale the element's location around the gesture focus point
                element = element.copy(transform = element.transform.translatedBy(-activity.panX, -activity.panY))
                // Shifting by minus the focus, scaling, then shifting back keeps the focus point
                // fixed. With focus 100 and factor 2, a location of 150 becomes 50, then 100, then
                // 200.
                element = element.copy(transform = element.transform.locationScaledBy(detector.scaleFactor, detector.scaleFactor))
                element = element.copy(transform = element.transform.translatedBy(activity.panX, activity.panY))
            }
            // The update happens only when an element is selected. Otherwise the event changes
            // nothing.
            activity.sceneHolder.update(element)
        }
        return true
    }
}
