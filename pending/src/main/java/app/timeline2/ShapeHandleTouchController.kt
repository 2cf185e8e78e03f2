/*
 * Turns touches on the canvas into edits of the selected element's live-shape parameters by
 * dragging shape handles. A down event picks the handle nearest the finger in screen space,
 * records that handle and its parameter, and switches the scene holder into the dragging edit
 * mode. Each later move converts finger motion into a new point or float value and writes it at
 * the current time through a chain of lenses. Up or cancel restores the handle-editing mode and
 * clears the drag state. Because activeHandle, activeParameter, touchState and lastPosition carry
 * state between events, a move only takes effect after a successful down.
 */
package app.timeline2

import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.prinovo.app.motion.activities.edit.ShapeEditHelper.ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.EMPTY_SCENE_SELECTION
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.applyCameraAndParenting
import com.prinovo.app.motion.scene.coerceIn
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.getLength
import com.prinovo.app.motion.scene.valueAtTime
import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import com.prinovo.app.motion.scene.liveshape.PositionedShapeHandle
import com.prinovo.app.motion.scene.liveshape.ShapeHandleType
import com.prinovo.app.motion.scene.liveshape.getShape
import com.prinovo.app.motion.scene.liveshape.getShapeHandles
import com.prinovo.app.motion.scene.liveshape.isDirectional
import com.prinovo.app.motion.scene.liveshape.times
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.PointType
import com.prinovo.app.motion.scene.userparam.UserParameter
import app.motion.time.getFragmentCurrentTime
import app.motion.time.getFragmentSceneHolder
import app.motion.time.getFragmentSelectedElement
import editor.updatePickerState
import editor.updateSceneElement
import kotlin.NotImplementedError
import kotlin.math.PI
import kotlin.math.atan2
import app.lens.MapKeyLens
import lens.NestedLens
import app.lens.PropertyLens
import picker.observer.PickerIgnoreObserver
import picker.observer.PickerTouchObserver

/**
 * With stickySelection true, the handle index stays selected after release and onSelectionChanged
 * receives the grabbed parameter's name on each successful down.
 */
class ShapeHandleTouchController(private val fragment: Fragment, private val stickySelection: Boolean = false, private val onSelectionChanged: ((String) -> Unit)? = null) {
    /**
     * Evaluated again on every access, so it reflects the fragment's current holder; an
     * ArrayOutOfBoundsException from the lookup yields null, which makes onTouch return false.
     */
    private val sceneHolder get() = try { fragment.getFragmentSceneHolder() } catch (e: ArrayOutOfBoundsException) { null }

    /**
     * Handle grabbed on the last accepted down; while it is null, non-down events are not
     * consumed.
     */
    private var activeHandle: PositionedShapeHandle? = null
    private var activeParameter: UserParameter? = null
    /**
     * Observer obtained from updatePickerState when a drag starts; it is notified once on up or
     * cancel and then reset to PickerIgnoreObserver.
     */
    private var touchState: PickerTouchObserver = PickerIgnoreObserver
    /**
     * Screen position of the previous event; each move measures its delta from here and then
     * overwrites it.
     */
    private var lastPosition: Vector2D = Vector2D.ZERO

    /**
     * When true, SIZE point handles on directional handle types move by the full delta instead of
     * half of it.
     */
    var ignoreDirectional: Boolean = false

    /**
     * Works together with the handle's own lockRatio flag; aspect ratio is preserved only when
     * both are true.
     */
    var ratioLocked: Boolean = true

    /**
     * Returns true when the event is consumed. If the selected element, its shape, the scene or
     * the preview state is missing, it returns false before looking at the action.
     */
    fun onTouch(motionEvent: TouchInputSource): Boolean {
        val point = motionEvent.getPosition()
        val element = fragment.getFragmentSelectedElement() ?: return false
        val shape = element.liveShape.getShape() ?: return false
        // Element-local time derived from the fragment's current time; every value below is read
        // and written at this time.
        val timeS = element.fractionalTime(fragment.getFragmentCurrentTime())
        val scene = sceneHolder?.scene ?: return false
        val previewState = sceneHolder?.userPreviewMode ?: return false

        when (motionEvent.getMotionEvent().actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Cleared first so that a rejected down leaves no stale handle for the moves that
                // follow.
                activeHandle = null

                // Edit mode id for shape handle editing
                if (sceneHolder?.editMode != 2131362664) return false
                // The transform includes camera and parenting, so mapping a handle position
                // through its matrix gives screen coordinates that can be compared with the touch
                // point.
                val cameraXform = element.applyCameraAndParenting(scene, timeS, sceneHolder?.userPreviewMode ?: PreviewState.getDefault()).transform.valueAtTime(timeS)
                val modelMatrix = cameraXform.matrix

                val allHandles = element.getShapeHandles(element.fractionalTime(fragment.getFragmentCurrentTime()))
                // Picks the handle with the smallest screen distance to the finger; an empty
                // handle list gives null and the touch is not consumed.
                var closest = (allHandles).minByOrNull {
                    val tmp = floatArrayOf(it.position.x, it.position.y)
                    modelMatrix.mapPoints(tmp)
                    Vector2D(tmp[0] - point.x, tmp[1] - point.y).getLength()
                }
                if (closest == null) return false

                val tmp = floatArrayOf(closest.position.x, closest.position.y)
                modelMatrix.mapPoints(tmp)
                val transformedPoint = Vector2D(tmp[0] - point.x, tmp[1] - point.y)
                val distance = transformedPoint.getLength()

                // If the element's transformed location is closer to the finger than the nearest
                // handle, the touch is not taken as a handle drag.
                if((point - Vector2D(cameraXform.location.x, cameraXform.location.y)).getLength() < distance) return false
                // The limit scales with the smaller scene side: in a 1920x1080 scene it is
                // 0.15*1080 = 162, so a handle 200 away is rejected.
                if(distance / minOf(scene.width, scene.height) > 0.15) return false

                // Find parameter to update
                val param = shape.parameters.firstOrNull { it.name == closest.paramId } ?: return false
                touchState = fragment.updatePickerState()
                lastPosition = point
                activeHandle = closest
                activeParameter = param
                // Stores the handle's index in allHandles; if there is no current selection,
                // EMPTY_SCENE_SELECTION is used instead and no index is set.
                sceneHolder?.selection = sceneHolder?.selection?.copy(selectedHandleIndex = allHandles.indexOf(closest)) ?: EMPTY_SCENE_SELECTION
                // Edit mode id for dragging a shape handle
                sceneHolder?.editMode = 2131362665

                if (stickySelection) onSelectionChanged?.invoke(param.name)
                return true
            }
            else -> {
                // Moves, ups and cancels with no active drag are left unconsumed.
                if (activeHandle == null) return false
                val param = activeParameter ?: return false

                val xform = element.applyCameraAndParenting(scene, timeS, previewState).transform.valueAtTime(timeS)
                // Combines the grabbed handle with the current transform; the result's type,
                // invertX/invertY, lockRatio and axis drive the value update below.
                val inverseMatrix = (activeHandle ?: return false) * xform
                when (motionEvent.getMotionEvent().actionMasked) {
                    MotionEvent.ACTION_MOVE -> {
                        // Screen-space delta since the last event; applyElementTransform turns it
                        // into a delta relative to the element.
                        val rawDiff = point - lastPosition
                        val previewRelativeDiff = ElementTransformUtil.applyElementTransform(rawDiff, scene, element, fragment.getFragmentCurrentTime(), previewState, true)

                        // Finger positions relative to the element's location, divided by its
                        // scale, used for the angle and radius changes.
                        val elemPoint = (point - Vector2D(xform.location.x, xform.location.y)) / xform.scale
                        val elemLast = (lastPosition - Vector2D(xform.location.x, xform.location.y)) / xform.scale
                        // Angle change in degrees, wrapped into [-180, 180] so crossing the seam
                        // does not jump: going from 170 to -170 gives -340, which wraps to 20.
                        val rotChange = ((atan2(elemPoint.x, elemPoint.y) - atan2(elemLast.x, elemLast.y)) * 180.0 / PI).toFloat().let {
                            when {
                                it > 180.0f -> it - 360.0f
                                it < -180.0f -> it + 360.0f
                                else -> it
                            }
                        }
                        // Change in radial distance from the element's location, used by Radius
                        // spinner handles.
                        val scaleChange = elemPoint.getLength() - elemLast.getLength()

                        lastPosition = point
                        // Per-axis sign, -1 on each axis the handle reports as inverted; every
                        // delta component below is multiplied by it.
                        val mirror = when {
                            inverseMatrix.invertX && inverseMatrix.invertY -> Vector2D(-1.0f, -1.0f)
                            inverseMatrix.invertX && !inverseMatrix.invertY -> Vector2D(-1.0f, 1.0f)
                            !inverseMatrix.invertX && inverseMatrix.invertY -> Vector2D(1.0f, -1.0f)
                            else -> Vector2D.ONE
                        }
                        // Only Point and Spinner parameters are updated; any other parameter kind
                        // changes nothing, but the move is still consumed.
                        when (param) {
                            is UserParameter.Point -> {
                                // Lens into this parameter's point value inside the element's live shape
                                val liveShapeProperty = SceneElement::liveShape
                                val paramValuesProperty = LiveShapeRef::paramValues
                                val liveShapeLens = PropertyLens(SceneElement::class, liveShapeProperty.returnType, liveShapeProperty)
                                val paramValuesLens = NestedLens(SceneElement::class, paramValuesProperty.returnType, liveShapeLens, paramValuesProperty)
                                val paramEntry = param.name to KeyableUserParameterValue(param.defaultValue)
                                val paramValueLens = MapKeyLens(SceneElement::class, paramValuesLens.valueType.arguments[0].type!!, paramValuesLens, paramEntry.first, paramEntry.second)
                                val pointValueProperty = KeyableUserParameterValue::vec2DValue
                                val pointParamRef = NestedLens(SceneElement::class, pointValueProperty.returnType, paramValueLens, pointValueProperty)
                                // Point value at timeS before this move; the delta is added to it.
                                val initialOffset = pointParamRef.get(element).valueAtTime(timeS)
                                val isDirectionalSize = param.pointType == PointType.SIZE && inverseMatrix.type.isDirectional && !ignoreDirectional
                                // For a directional size handle a 10-unit delta changes the value
                                // by 5; every other point handle gets the full delta.
                                val factor = (if (isDirectionalSize) 0.5f else 1.0f)
                                // X and Y handles keep only their own component, so the other
                                // coordinate does not move.
                                val diff = when(inverseMatrix.type) {
                                    ShapeHandleType.Radius -> throw NotImplementedError()
                                    ShapeHandleType.X -> Vector2D(previewRelativeDiff.x * factor * mirror.x, 0.0f * mirror.y)
                                    ShapeHandleType.Y -> Vector2D(0.0f * mirror.x, previewRelativeDiff.y * factor * mirror.y)
                                    ShapeHandleType.XY -> Vector2D(previewRelativeDiff.x * factor * mirror.x, previewRelativeDiff.y * factor * mirror.y)
                                    ShapeHandleType.Angle -> throw NotImplementedError()
                                    ShapeHandleType.Axis -> throw NotImplementedError()
                                }
                                // The sum is clamped to the parameter's offset range before the
                                // ratio lock is applied.
                                var newOffset = (initialOffset + diff).coerceIn(param.minOffset, param.maxOffset)
                                // Keeps the starting x:y ratio. With an X handle and a start of
                                // (100,50), a new x of 120 gives y = 120*50/100 = 60. XY averages
                                // both fits: (120,70) gives (140,70) and (120,60), so the result
                                // is (130,65).
                                if (inverseMatrix.lockRatio && ratioLocked) {
                                    when (inverseMatrix.type) {
                                        ShapeHandleType.X -> newOffset = newOffset.copy(y = (newOffset.x * initialOffset.y / initialOffset.x))
                                        ShapeHandleType.Y -> newOffset = newOffset.copy(x = (newOffset.y * initialOffset.x / initialOffset.y))
                                        ShapeHandleType.XY -> {
                                            val newOffset2 = newOffset.copy(x = (newOffset.y * initialOffset.x / initialOffset.y))
                                            val newOffset3 = newOffset.copy(y = (newOffset.x * initialOffset.y / initialOffset.x))
                                            newOffset = (newOffset2 + newOffset3) / 2.0f
                                        }
                                        ShapeHandleType.Axis -> {}
                                        ShapeHandleType.Radius -> {}
                                        ShapeHandleType.Angle -> {}
                                    }
                                }
                                // The element is written only when the value changed;
                                // copyWithValueForTime replaces the value at timeS in the keyable
                                // value read back from the element being updated.
                                if (newOffset != initialOffset) {
                                    fragment.updateSceneElement { el ->
                                        pointParamRef.set(el, pointParamRef.get(el).copyWithValueForTime(timeS, newOffset))
                                    }
                                }
                            }
                            is UserParameter.Spinner -> {
                                // Lens into this parameter's float value inside the element's live shape
                                val liveShapeProperty = SceneElement::liveShape
                                val paramValuesProperty = LiveShapeRef::paramValues
                                val liveShapeLens = PropertyLens(SceneElement::class, liveShapeProperty.returnType, liveShapeProperty)
                                val paramValuesLens = NestedLens(SceneElement::class, paramValuesProperty.returnType, liveShapeLens, paramValuesProperty)
                                val paramEntry = param.name to KeyableUserParameterValue(param.defaultValue)
                                val paramValueLens = MapKeyLens(SceneElement::class, paramValuesLens.valueType.arguments[0].type!!, paramValuesLens, paramEntry.first, paramEntry.second)
                                val floatValueProperty = KeyableUserParameterValue::floatValue
                                val floatParamRef = NestedLens(SceneElement::class, floatValueProperty.returnType, paramValueLens, floatValueProperty)
                                // Float value at timeS before this move.
                                val initialValue = floatParamRef.get(element).valueAtTime(timeS)
                                // Radius adds the radial change and Angle adds degrees. X and Y
                                // add their mirrored delta component, and XY adds both components.
                                // Axis projects the mirrored delta onto the handle's axis: with
                                // axis (1,0), a delta of (4,3) adds 4.
                                val newValue = when(inverseMatrix.type) {
                                    ShapeHandleType.Radius -> scaleChange + initialValue
                                    ShapeHandleType.X -> (previewRelativeDiff.x * mirror.x) + initialValue
                                    ShapeHandleType.Y -> (previewRelativeDiff.y * mirror.y) + initialValue
                                    ShapeHandleType.XY -> Vector2D(previewRelativeDiff.x * mirror.x, previewRelativeDiff.y * mirror.y).x + initialValue +
                                            Vector2D(previewRelativeDiff.x * mirror.x, previewRelativeDiff.y * mirror.y).y
                                    ShapeHandleType.Angle -> initialValue + rotChange
                                    ShapeHandleType.Axis -> Vector2D(previewRelativeDiff.x * mirror.x, previewRelativeDiff.y * mirror.y).x * inverseMatrix.axis.x + initialValue +
                                            Vector2D(previewRelativeDiff.x * mirror.x, previewRelativeDiff.y * mirror.y).y * inverseMatrix.axis.y
                                }.coerceIn(param.minValue, param.maxValue)
                                // As with points, unchanged values cause no element update; the
                                // result has already been clamped to minValue..maxValue.
                                if (newValue != initialValue) {
                                    fragment.updateSceneElement { el ->
                                        floatParamRef.set(el, floatParamRef.get(el).copyWithValueForTime(timeS, newValue))
                                    }
                                }
                            }
                        }
                        return true
                    }
                    // Ends the drag: notifies the observer, restores the handle-editing mode,
                    // clears the handle index unless the selection is sticky, and drops the drag
                    // state so later moves are ignored.
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        touchState.onStateChanged()
                        touchState = PickerIgnoreObserver
                        sceneHolder?.editMode = 2131362664
                        if (!stickySelection) sceneHolder?.selection = sceneHolder?.selection?.copy(selectedHandleIndex = null) ?: EMPTY_SCENE_SELECTION
                        activeHandle = null
                        activeParameter = null
                        return true
                    }
                }
                // Any other action is consumed while a drag is active, without changing anything.
                return true
            }
        }
    }

    /**
     * Selects the first handle whose paramId equals name. With no match the index becomes null,
     * and with no selected element nothing changes.
     */
    fun selectHandle(name: String) {
        val element = fragment.getFragmentSelectedElement() ?: return
        val shapeHandles = element.getShapeHandles(element.fractionalTime(fragment.getFragmentCurrentTime()))
        val handle = shapeHandles.firstOrNull { it.paramId == name }
        sceneHolder?.selection = sceneHolder?.selection?.copy(selectedHandleIndex = handle?.let { shapeHandles.indexOf(it) }) ?: EMPTY_SCENE_SELECTION
    }
}
