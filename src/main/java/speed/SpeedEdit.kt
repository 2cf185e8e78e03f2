package speed

import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder

/*
 * The speed-editing calls that the timeline's keyframe drag makes. The editor's speed panel
 * (app.editor.params.SpeedKeyframes, still pending) holds the speed map's time mapping; in this
 * build a speed map retimes nothing, so a speed keyframe's fraction of the layer is its source
 * fraction and a speed edit leaves the layer's length as it is.
 */

/** Whether the editor is in its speed-editing mode. */
fun isSpeedEditMode(holder: SceneHolder?): Boolean = holder?.editMode == R.id.radioEditSpeed

/** The element with its speed map's keyframes passed through [updateKeyframes]. */
fun applySpeedUpdate(element: SceneElement, updateKeyframes: (Keyable<Float>) -> Keyable<Float>): SceneElement =
    element.copy(speedMap = updateKeyframes(element.speedMap))

/** The source fraction of the layer at [fraction] of its length. */
fun sourceTimeAt(element: SceneElement, fraction: Float): Float = fraction
