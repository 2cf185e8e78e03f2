/*
 * Scales the selected scene elements around a pinch's focus point, driven by a gesture detector
 * through begin, scale and end callbacks. onScaleBegin marks scaling active and seeds the
 * activity's lastFocusX and lastFocusY, which each onScale step reads and then overwrites, so
 * begin must run before the first step. Each step maps the focus into scene coordinates and pushes
 * every scaled element back through the scene holder, and onScaleEnd ends the activity's scale
 * session.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.KeyableFloat
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.scaleBy
import com.prinovo.app.motion.scene.scaledBy
import com.prinovo.app.motion.scene.translatedBy
import com.prinovo.app.motion.scene.locationScaledBy
import com.prinovo.app.motion.scene.valueAtTime
import gesture.ScaleGestureDetector
import app.logging2.TaggedLog
import app.timeline2.ViewportTransforms

/**
 * Pinch listener that scales the selected scene elements around the gesture's focus point.
 */
class ScaleGestureHandler internal constructor(private val activity: EditActivity) : ScaleGestureDetector.ScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        return try {
            // With no scene loaded the step returns false before logging or changing anything.
            if (activity.sceneHolder.scene == null) return false
            TaggedLog.log(this, ScaleDescriptionProvider(activity, detector))

            // When scaling is inactive or suppressed, the step still returns true but changes
            // nothing and leaves lastFocus untouched.
            if (!activity.scalingActive || activity.scaleSuppressed) true else {
                // The focus movement since the last step is added back at the end, so elements
                // follow a dragging pinch: a focus moving from 100 to 112 gives localX 12.
                val localX = detector.focusX - activity.lastFocusX
                val localY = detector.focusY - activity.lastFocusY
                val (pivotSceneX, pivotSceneY) = ViewportTransforms.viewToScene(activity.sceneHolder, detector.focusX, detector.focusY, activity.binding.surfaceView)
                // Updated only after the deltas are taken, so the next step measures from this
                // one.
                activity.lastFocusX = detector.focusX
                activity.lastFocusY = detector.focusY
                val composed = activity.sceneHolder.scene!!.elements.filter { activity.sceneHolder.selection.selectedElements.contains(it.id) }

                composed.forEach { element ->
                    val pivot = element.transform.pivot.valueAtTime(0f)
                    // Cameras scale their fov instead of their transform.
                    val scaledElement = if (element.type == SceneElementType.Camera) {
                        element.copy(cameraProperties = element.cameraProperties.copy(fov = element.cameraProperties.fov.scaleBy(detector.scaleFactor) as KeyableFloat))
                    } else {
                        element.copy(transform = element.transform.scaledBy(detector.scaleFactor, detector.scaleFactor))
                    }
                    // Move the focus point to the origin, scale about the pivot, then follow the focus movement.
                    activity.sceneHolder.update(scaledElement.copy(transform = scaledElement.transform.translatedBy(-pivotSceneX, -pivotSceneY).translatedBy(pivot).locationScaledBy(Vector2D(detector.scaleFactor, detector.scaleFactor)).translatedBy(Vector2D(-pivot.x, -pivot.y)).translatedBy(pivotSceneX + localX, pivotSceneY + localY)))
                }

                true
            }
        } catch (e: ScaleGestureHandlerException) {
            false
        }
    }


    override fun onScaleEnd(detector: ScaleGestureDetector) {
        try {
            activity.scaleSession.end()
        } catch (e: ScaleGestureHandlerException) {
        }
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        TaggedLog.log(this, ScaleBeginDescriptionProvider(activity))
        // A begin is refused while scaling is suppressed and the tracker is still tracking, unless
        // several elements are selected.
        if (activity.scaleSuppressed && activity.gestureTracker.isTracking() && !activity.sceneHolder.selection.isMultiSelect) {
            return false
        }
        activity.gestureTracker.reset()
        activity.stateActiveAtScaleBegin = activity.stateMonitor.isActive()
        activity.sceneHolder.editMode = 2131362663
        activity.scalingActive = true
        // Seeding the focus here makes the first onScale delta zero if the fingers have not moved.
        activity.lastFocusX = detector.focusX
        activity.lastFocusY = detector.focusY
        return true
    }
}
