package app.editor.params

import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import com.prinovo.app.motion.activities.edit.fragments.HiltMoveTransformFragment
import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$onViewCreated$12$Exception`
import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$onViewCreated$15$Exception`
import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$onViewCreated$16$Exception`
import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$onViewCreated$17$Exception`
import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$onViewCreated$3$IOException`
import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$onViewCreated$4$IOException`
import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$onViewCreated$8$IOException`
import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$onViewCreated$9$IOException`
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.applyLayerParenting
import com.prinovo.app.motion.scene.boundsAtTime
import com.prinovo.app.motion.scene.copyWithComputedValueForTime
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.minus
import com.prinovo.app.motion.scene.transformPoint
import com.prinovo.app.motion.scene.translatedBy
import com.prinovo.app.motion.scene.valueAtTime
import app.motion.time.SceneHelpers
import app.timeline2.Countable
import preview.PreviewModes
import preview.UserPreviewMode
import app.guide.AnchorMode
import app.guide.KeyframeFactory
import app.guide.KeyframeType
import kotlin.math.cos
import kotlin.math.sin

/**
 * Move transform panel: attaches the control pads, value spinners, rotate view and
 * buttons that edit the selected element's transform.
 */
class EffectController : HiltMoveTransformFragment(), Countable {
    private var touchSlop = 0

    private lateinit var previewTouchListener: View.OnTouchListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop

        renderHelper.secondaryControlPad.setSnapHandler(SceneElementsQuery ( this))

        // These bounds are wide enough that the secondary pad is effectively unclamped on all
        // three axes.
        val min = Vector3D ( -9999999f, -9999999f, -9999999f)
        val max = Vector3D ( 9999999f, 9999999f, 9999999f)
        renderHelper.secondaryControlPad.setMotionHandler(LocationLambda (this, min, max))

        renderHelper.controlPad.setMotionHandler(onMotion@ { scene, element, motion ->
            try {
                // Parenting is applied first so that the rotation and pivot used below include the
                // parent chain.
                val parentReadyElement = applyLayerParenting(
                    element,
                    scene,
                    SceneHelpers.getElementFractionalTime(this)
                )
                val parentedTransform =
                    parentReadyElement.transform.valueAtTime(SceneHelpers.getElementFractionalTime(this))
                val frameNumber = SceneHelpers.getFragmentCurrentTime(this)
                // Falls back to the default preview mode when there is no scene holder.
                val editMode = SceneHelpers.getFragmentSceneHolder(this)?.userPreviewMode ?: UserPreviewMode.defaultMode()
                val cameraAdjustedMotion =
                    PreviewModes.applyElementTransform(motion, scene, element, frameNumber, editMode, false)
                // Rotating the drag by the negated parented rotation puts it in the element's own
                // axes. With the element at 90 degrees, a drag of (1, 0) becomes (0, -1).
                val rotation = -parentedTransform.rotation
                // Converts degrees to radians (0.01745329252 is about pi/180), so 90 degrees
                // becomes about 1.5708.
                val radians = rotation * 0.01745329252
                val cosineValue = cos(radians).toFloat()
                val sineValue = sin(radians).toFloat()
                val transformedMotion = Vector2D(
                    (cameraAdjustedMotion.x * cosineValue) - (cameraAdjustedMotion.y * sineValue),
                    (cameraAdjustedMotion.x * sineValue) + (cameraAdjustedMotion.y * cosineValue)
                )
                val targetValue = element.transform
                    .valueAtTime(SceneHelpers.getElementFractionalTime(this))
                val skewedTransform = targetValue.copy(
                    pivot = Vector2D(
                        parentedTransform.pivot.x + transformedMotion.x,
                        parentedTransform.pivot.y + transformedMotion.y
                    )
                )
                val localOffset = transformPoint(
                    targetValue,
                    Vector2D.ZERO
                )
                val correctedOffset = transformPoint(
                    skewedTransform,
                    Vector2D.ZERO
                )
                // Moving the pivot alone would shift where the element is drawn. This offset is
                // where the origin lands with the old pivot minus where it lands with the new one,
                // so adding it to location keeps the element in place. Z is left at zero.
                val layoutAgnosticOffset = Vector3D(
                    localOffset.x - correctedOffset.x,
                    localOffset.y - correctedOffset.y,
                    0f
                )
                // The pivot gets the rotated drag added at the current time, and location is
                // translated by the compensating offset, so one drag edits both.
                val elementWithTransform =
                    element.copy(
                        transform =
                            element.transform.copy(
                                pivot =
                                    copyWithComputedValueForTime(
                                        element.transform.pivot,
                                        scene,
                                        element,
                                        SceneHelpers.getElementFractionalTime(this),
                                        OffsetAddFunction(transformedMotion)
                                    ),
                                location =
                                    element.transform.location.translatedBy(layoutAgnosticOffset)
                            )
                    )
                elementWithTransform
            } catch (e: `MoveTransformFragment$onViewCreated$3$IOException`) {
                null
            }
        })
        // One instance is shared by the spinners and labels below, so all of them read and update
        // the same object.
        val touchToRect = ScaleSnapBuilder ( )
        renderHelper.controlPad.setSnapHandler(onSnap@ { scene, element ->
            try {
                val src =
                    boundsAtTime(
                        element,
                        scene,
                        SceneHelpers.getElementFractionalTime(this),
                        SceneHelpers.getFragmentCurrentFrame(this),
                        scene.framesPerHundredSeconds
                    )
                val displacement =
                    element.transform.location
                        .valueAtTime(SceneHelpers.getElementFractionalTime(this))
                // The bounds are shifted back by the location, so their edges become relative to
                // the element's position. Example: location x 100 and bounds left 60 give
                // converter.left -40. With pivot x 10 that gives an offset of -50 paired with
                // scene x 60.
                val converter =
                    src.minus(
                        Vector2D(
                            displacement.x,
                            displacement.y
                        )
                    )
                // Each keyframe pairs an offset relative to the pivot with the scene coordinate it
                // snaps to. The first two snap the pivot point to the location. The rest snap the
                // four edges of the bounds.
                listOf(
                    KeyframeFactory.create(
                        KeyframeType.X,
                        -element.transform.pivot.valueAtTime(
                            SceneHelpers.getElementFractionalTime(this)
                        ).x,
                        element.transform.location.valueAtTime(
                            SceneHelpers.getElementFractionalTime(this)
                        ).x,
                        AnchorMode.NORMAL
                    ),
                    KeyframeFactory.create(
                        KeyframeType.Y,
                        -element.transform.pivot.valueAtTime(
                            SceneHelpers.getElementFractionalTime(this)
                        ).y,
                        element.transform.location.valueAtTime(
                            SceneHelpers.getElementFractionalTime(this)
                        ).y,
                        AnchorMode.NORMAL
                    ),
                    KeyframeFactory.create(
                        KeyframeType.X,
                        converter.left - element.transform.pivot.valueAtTime(
                            SceneHelpers.getElementFractionalTime(this)
                        ).x,
                        src.left,
                        AnchorMode.NORMAL
                    ),
                    KeyframeFactory.create(
                        KeyframeType.X,
                        converter.right - element.transform.pivot.valueAtTime(
                            SceneHelpers.getElementFractionalTime(this)
                        ).x,
                        src.right,
                        AnchorMode.NORMAL
                    ),
                    KeyframeFactory.create(
                        KeyframeType.Y,
                        converter.top - element.transform.pivot.valueAtTime(
                            SceneHelpers.getElementFractionalTime(this)
                        ).y,
                        src.top,
                        AnchorMode.NORMAL
                    ),
                    KeyframeFactory.create(
                        KeyframeType.Y,
                        converter.bottom - element.transform.pivot.valueAtTime(
                            SceneHelpers.getElementFractionalTime(this)
                        ).y,
                        src.bottom,
                        AnchorMode.NORMAL
                    )
                )
            } catch (e: `MoveTransformFragment$onViewCreated$4$IOException`) {
                // Returns null, and no snap targets are offered, when bounds lookup throws this
                // exception.
                null
            }
        })

        renderHelper.spinnerOne.setOnSpin(SelectionUpdateFunction ( this, touchToRect))
        renderHelper.spinnerThree.setOnSpin(SelectionUpdater ( this, touchToRect))

        renderHelper.spinnerTwo.setOnSpin(ScaleSelectionLambda ( this, touchToRect))

        renderHelper.spinnerFour.setOnSpin { value: Float ->
            try {
                SceneHelpers
                    .updateSceneElement(
                        this,
                        SkewTransformer (this, value)
                    )
            } catch (e: `MoveTransformFragment$onViewCreated$8$IOException`) {
            }
        }

        renderHelper.spinnerFive.setOnSpin { value: Float ->
            try {
                SceneHelpers
                    .updateSceneElement(
                        this,
                        SkewUpdateLambda (this, value)
                    )
            } catch (e: `MoveTransformFragment$onViewCreated$9$IOException`) {
            }
        }

        // The skew spinners switch the edit mode on touch start and reset it on touch stop.
        listOf(
            renderHelper.spinnerFour,
            renderHelper.spinnerFive
        ).forEach {
            it.setOnStartTrackingTouch(EditModeUpdater ( this))
            it.setOnStopTrackingTouch(ResetEditModeAction ( this))
        }

        // These spinners also receive the shared touchToRect, so their start and stop handlers
        // work on the same state as their spin handlers.
        listOf(
            renderHelper.spinnerOne,
            renderHelper.spinnerThree,
            renderHelper.spinnerTwo
        ).forEach {
            it.setOnStartTrackingTouch(SpinnerEditAction ( this, it, touchToRect))
            it.setOnStopTrackingTouch(EditModeResetAction ( this, touchToRect))
        }

        // Allows plus or minus 3,600,000 degrees, which is 10,000 full turns each way, so
        // keyframed spins are not clamped.
        renderHelper.rotateView.setMinAngle(-3600f * 1000f)
        renderHelper.rotateView.setMaxAngle(3600f * 1000f)

        renderHelper.rotateView.setOnAngleChangedListener(value@ { value ->
            try {
                // Does nothing without a selected element. Controls are still refreshed when the
                // scene holder is null, even though no update is written.
                SceneHelpers.getFragmentSelectedElement(this)?.let { element ->
                    val frameNumber =
                        element.fractionalTime(SceneHelpers.getFragmentCurrentTime(this))
                    SceneHelpers.getFragmentSceneHolder(this)?.let { holder ->
                        holder.update(
                            element.copy(
                                transform = element.transform.copy(
                                    rotation = element.transform.rotation.copyWithValueForTime(
                                        SceneHelpers.getFragmentFrameEndTime(this)!!,
                                        element,
                                        frameNumber,
                                        value
                                    )
                                )
                            )
                        )
                    }
                    updateControls()
                }
            } catch (e: `MoveTransformFragment$onViewCreated$12$Exception`) {
            }
        })

        renderHelper.actionButton.setOnClickListener ( ActionButtonClickListener(this) )
        // Deferred with post, so the setup runs after the view is attached and the current message
        // has finished, not inside onViewCreated.
        renderHelper.actionButton.post ( ActionButtonSetup(this) )

        renderHelper.rotateView.setOnStartTrackingTouchListener(startTouch@ {
            try {
                // The picker is registered as the callback when a rotate drag begins.
                setCallback(SceneHelpers.getFragmentPicker(this))
            } catch (e: `MoveTransformFragment$onViewCreated$15$Exception`) {
            }
        })

        renderHelper.rotateView.setOnStopTrackingTouchListener(stopTouch@ {
            try {
                // The value list is notified once, when the rotate drag ends, not on every angle
                // change.
                getValueList()?.onStateChanged()
            } catch (e: `MoveTransformFragment$onViewCreated$16$Exception`) {
            }
        })

        renderHelper.rotateView.setShowKeypadListener(keypad@ {
            try {
                refresh()
            } catch (e: `MoveTransformFragment$onViewCreated$17$Exception`) {
            }
        })

        renderHelper.spinnerFour.setShowZeroLine(true)
        renderHelper.spinnerFive.setShowZeroLine(true)

        renderHelper.sectionLayout.isActivated = true
        renderHelper.valueLabelSeven.isActivated = false

        renderHelper.valueLabelFour.setOnClickListener ( OwnerClickDispatcher(this) )
        renderHelper.valueLabelFive.setOnClickListener ( ValueLabelFiveClickListener (this) )
        // previewTouchListener is lateinit. It must be assigned before this line runs, or reading
        // it throws.
        renderHelper.sectionLayout.setOnTouchListener(previewTouchListener)

        renderHelper.labelThree.setOnClickListener ( LabelThreeClickListener(this) )
        renderHelper.labelFive.setOnClickListener ( LabelFiveClickListener (this) )
        renderHelper.valueLabelSeven.setOnTouchListener(previewTouchListener)
        renderHelper.valueLabelSeven.setOnClickListener ( LabelSevenClickListener (this) )

        renderHelper.labelTwo.setOnClickListener ( LabelTwoClickListener ( this, touchToRect) )
        renderHelper.labelOne.setOnClickListener ( ViewClickDispatcher ( this, touchToRect) )
    }

}
