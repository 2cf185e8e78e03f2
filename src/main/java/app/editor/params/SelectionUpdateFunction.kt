/*
 * Applies a scale drag amount to the selected scene element and then refreshes the snap guides.
 * Invoking the object with a Float calls updateSelection, which passes a transform lambda to
 * updateSceneElement. Cameras get a new keyed FOV, and other elements get a new keyed scale. Both
 * edits go through copyWithComputedValueForTime at a fractional time for the element. Afterwards
 * ScaleSnapBuilder builds SCALE changes for the selected element, and their guides replace the
 * selection's guides on the scene holder.
 */
package app.editor.params

import app.motion.time.SceneHelpers.getElementFractionalTime
import app.motion.time.SceneHelpers.getFragmentCurrentFrame
import app.motion.time.SceneHelpers.getFragmentCurrentTime
import app.motion.time.SceneHelpers.getFragmentSceneHolder
import app.motion.time.SceneHelpers.getFragmentSelectedElement
import app.motion.time.SceneHelpers.updateSceneElement
import app.logging2.logDebugObject
import com.prinovo.app.motion.scene.KeyableFloat
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.boundsInScene
import com.prinovo.app.motion.scene.calcCameraFovForSize
import com.prinovo.app.motion.scene.calcCameraLargeDimension
import com.prinovo.app.motion.scene.coerceAtLeastAbs
import com.prinovo.app.motion.scene.copyWithComputedValueForTime
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.valueAtTime
import util.StringDecoder
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Scale the selected element.
 *
 * @param effectController The controller for this fragment.
 * @param scaleSnapBuilder A [ScaleSnapBuilder] used for producing selection-changes.
 */
class SelectionUpdateFunction(
    private val effectController: ParameterEditFragment,
    private val scaleSnapBuilder: ScaleSnapBuilder,
) : (Float) -> Unit {
    /**
     * The Float is added to a size in both branches below, not multiplied, so 0 leaves the size as
     * it was.
     */
    override fun invoke(value: Float) = updateSelection(value)

    fun updateSelection(value: Float) {
        // The lambda returns a replacement element built with copy instead of changing element
        // itself.
        updateSceneElement(effectController) { scene, element ->
            if (element.type == SceneElementType.Camera) {
                // Approximate changes to scale (zoom) by changing the FOV of the camera instead.
                element.copy(
                    cameraProperties = element.cameraProperties.copy(
                        fov = element.cameraProperties.fov.copyWithComputedValueForTime(scene, element, getElementFractionalTime(effectController)) { fov ->
                            val zLocation = -element.transform.location.valueAtTime(getElementFractionalTime(effectController)).z
                            // largeDimension is the extent the current fov covers at distance
                            // zLocation, where zLocation is the negated z of the camera location
                            // at the element's fractional time.
                            val largeDimension = calcCameraLargeDimension(fov, zLocation)
                            // The new FOV is the one that covers the old extent plus value at the
                            // same distance, so a zoom is expressed as a change in the visible
                            // size.
                            val newFov = calcCameraFovForSize(zLocation, largeDimension + value)
                            effectController.logDebugObject { "${StringDecoder.decode(3, "")}${zLocation}${StringDecoder.decode(629, "")}$largeDimension${StringDecoder.decode(87, "")}$fov${StringDecoder.decode(3, "")}${newFov}${StringDecoder.decode(3, "")}${calcCameraLargeDimension(newFov, zLocation)}" }
                            // This last expression of the lambda is the FOV handed back to
                            // copyWithComputedValueForTime.
                            newFov
                        } as KeyableFloat
                    )
                )
            } else {
                // This branch reads the time through element.fractionalTime of the fragment's
                // current time, while the camera branch uses getElementFractionalTime.
                element.copy(
                    transform = element.transform.copy(
                        // Native Element Scaling:
                        // The largest dimension is rounded to a whole pixel size, and the other
                        // dimension is scaled by the same factor to keep the aspect ratio.
                        scale = element.transform.scale.copyWithComputedValueForTime(
                            scene,
                            element,
                            element.fractionalTime(getFragmentCurrentTime(effectController))
                        ) { scale ->
                            val bounds = element.boundsInScene(scene)
                            val untransformedSize = bounds.size
                            // The bounds size is multiplied per axis by the current scale, and the
                            // snapping below works on that scaled size.
                            val untransformedSizeLessSelectionSize =
                                Vector2D(untransformedSize.x * scale.x, untransformedSize.y * scale.y)

                            // abs keeps negative scales from giving negative sizes when choosing
                            // an axis and dividing.
                            val rsx = abs(untransformedSizeLessSelectionSize.x)
                            val rsy = abs(untransformedSizeLessSelectionSize.y)
                            // Only the larger axis is rounded to a whole size, and ties go to y.
                            // For example, sizes 100 by 50 with value 10.3 give round(110.3) = 110
                            // and a factor of 1.1.
                            val newScaleFactor =
                                if (rsx > rsy) {
                                    val perfectSizeX = (value + rsx).roundToInt()
                                    perfectSizeX / rsx
                                } else {
                                    val perfectSizeY = (value + rsy).roundToInt()
                                    perfectSizeY / rsy
                                }
                            // One factor is applied to both axes to keep the aspect ratio, so a
                            // scale of (2, 2) becomes (2.2, 2.2). Each axis then goes through
                            // coerceAtLeastAbs with 0.0000001 as the floor.
                            val newScale =
                                Vector2D(scale.x * newScaleFactor, scale.y * newScaleFactor)
                                    .coerceAtLeastAbs(0.0000001f, 0.0000001f)
                            newScale
                        }
                    )
                )
            }
        }

        // Provide indicators for snapping
        getFragmentSceneHolder(effectController)?.also { sceneHolder ->
            getFragmentSelectedElement(effectController)?.also { element ->
                val changes = scaleSnapBuilder.buildChanges(
                    ScaleSnapBuilder.ChangeKind.SCALE, sceneHolder.scene, element,
                    getElementFractionalTime(effectController),
                    getFragmentCurrentFrame(effectController))
                // Guides from every change are flattened into a single list that replaces the
                // previous guides. If there is no scene holder or no selected element, the guides
                // are left as they were.
                sceneHolder.selection = sceneHolder.selection.copy(
                    guides = changes.flatMap{ sc -> sc.guides })
            }
        }
    }
}
