/*
 * Turns a scale drag on a camera into a new field of view. It takes the camera's distance at the
 * fragment's current time and grows the large frame dimension by the scaled delta. It then solves
 * for the FOV that frames that size.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.calcCameraFovForSize
import com.prinovo.app.motion.scene.calcCameraLargeDimension
import com.prinovo.app.motion.scene.valueAtTime
import app.logging2.logDebugObject

internal class FovForScaleLambda(private val element: SceneElement, private val fragment: ParameterEditFragment, private val sensorSize: Float, private val startValue: Float, private val offset: Float, private val factor: Float)  {
    operator fun invoke(oldVal: Float): Float {
        // Distance is the negated z of the camera location at that time.
        val z = valueAtTime(element.transform.location, app.motion.time.SceneHelpers.getElementFractionalTime(fragment)).z; val distance = -z
        val oldLarge = calcCameraLargeDimension(sensorSize, distance)
        var newLarge = oldLarge
        // Example: startValue 10, offset 4 and factor 2 add 12 to the large dimension.
        val delta = startValue - offset
        newLarge += delta*factor
        val newFov = calcCameraFovForSize(distance, newLarge)
        fragment.logDebugObject(CameraLargeDimensionLabel(offset, startValue, distance, oldLarge, newFov)::invoke)
        return newFov
    }
}
