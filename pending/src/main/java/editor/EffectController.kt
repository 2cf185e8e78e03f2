/*
 * Hosts a transform-editing panel and opens a numeric keypad fragment for the selected element's
 * parameter. Its touch listener forwards gestures to a secondary control pad only after a movement
 * threshold is passed. showParameterEditor reads the element's transform at the current fractional
 * time, converts its skew from radians to degrees, and turns the parameter's kind into one or more
 * EditorItem rows. The keypad's value-change and visibility callbacks share one observer holder.
 * The keypad is positioned over the on-screen surface and pushed onto the back stack above the
 * activity's content view.
 */
package editor

import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.edit.fragments.HiltMoveTransformFragment
import com.prinovo.app.motion.activities.edit.fragments.MoveTransformFragment
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Transform
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForViewing
import geometry.Point
import geometry.Rect
import geometry.Size
import app.guide.AnchorMode
import guide.Axis
import app.guide.GuideSpec
import app.guide.KeyframeFactory
import app.motion.keypad.EditorItem
import app.motion.keypad.KeypadFragment
import app.motion.keypad.KeypadVisibilityAction
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.motion.time.getElementFractionalTime
import app.motion.time.getFragmentSelectedElement
import app.timeline2.Countable
import app.ui.binding.ControlPanelBinding
import app.undo.UndoHistory
import util.StringDecoder

class EffectController : HiltMoveTransformFragment(), Countable {

    override val layoutId = 2131558610

    /**
     * Lazy, so the container's first child is bound only on first use, after the layout exists.
     */
    private val binding: ControlPanelBinding by lazy { ControlPanelBinding.bind(containerView().getChildAt(0)) }
    private var flag: Boolean? = false

    lateinit var account: LicenseManager
    private var callback: UndoHistory.Observer? = null

    private var isMoving: Boolean = false

    private var animationRunCount: Int = 0

    private var rowIndex : Int = 0

    companion object {
        /**
         * Appends one Y-axis guide spanning from delta before frame up to frame; for frame 10 and
         * delta 2 that is 8 to 10.
         */
        private fun addKeyframeEntry(
            transform: Transform,
            list: MutableList<GuideSpec>,
            frame: Float,
            delta: Float,
            anchorMode: AnchorMode
        ) {
            list.add(
                KeyframeFactory.create(
                    Axis.Y, frame-delta,
                    frame, anchorMode)
            )
        }

    }

    private var advancedEditor = false

    private var active = true

    /**
     * Returns false for every event, so touches are never consumed here and the view's own
     * handling still runs.
     */
    private val touchListener = object : View.OnTouchListener {
        private var lastPoint = Pair(0f, 0f)
        private var dragging = false

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event == null) {
                return false
            }

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Raw screen coordinates are used, so the distance does not depend on the
                    // view's position.
                    lastPoint = Pair(event.rawX, event.rawY)

                    dragging = false
                    // The down event is always forwarded, so the pad sees the start of every
                    // gesture.
                    binding.secondaryControlPad.onTouchEvent(event)
                }
                MotionEvent.ACTION_UP -> {
                    // The pad receives the up event only when a drag was recognised; a plain tap
                    // ends without it.
                    if (dragging) {
                        binding.secondaryControlPad.onTouchEvent(event)
                    }
                    lastPoint = Pair(0f, 0f)
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Measured from the down point, not from the previous move, because lastPoint
                    // is only set on ACTION_DOWN.
                    val (dx, dy) = Pair(abs(event.rawX - lastPoint.first), abs(event.rawY - lastPoint.second))

                    // Either axis alone may pass the threshold returned by getStateCode for this
                    // fragment. Past that point, later moves are forwarded as long as they stay
                    // beyond it.
                    if (dx > getStateCode(this@EffectController) || dy > getStateCode(this@EffectController)) {
                        // Only initiate dragging once above the threshold
                        binding.secondaryControlPad.onTouchEvent(event)
                        dragging = true

                    }
                }
            }

            return false
        }

    }

    /**
     * inputFieldNumber is 1-based: the row built for that position is flagged as the active one.
     * For example, 2 marks the second row (y or yaw).
     */
    private fun showParameterEditor(inputFieldNumber: Int) {
        // A ParseException anywhere in this body is swallowed, and no keypad is shown.
        try {
            val element = getFragmentSelectedElement()
            // A missing selection or parameter ends silently with no keypad.
            if (element == null) {
                return
            }
            val parameter = createUserParameter()
            if (parameter == null) {
                return
            }
            val xformBasic = element.transform
            val transformEntry = xformBasic.valueAtTime(getElementFractionalTime())
            // Convert RAD -> deg
            val skewX = (transformEntry.skew.x * 360.0 / (2.0 * Math.PI)).toFloat()
            // Same conversion for y; for example, π/2 rad becomes 90 degrees.
            val skewY = (transformEntry.skew.y * 360.0 / (2.0 * Math.PI)).toFloat()
            val currentValue : Any = Vector2D(skewX, skewY)
            // Two string resources label the first and second rows. A missing label falls back to
            // an empty string, or to parameter.label for Slider and Spinner.
            var editorItems = arrayOf (
                getString(2132020339),
                getString(2132020342)
            )
            val editorItemLabels = editorItems.toList()
            val floatValues = mutableListOf<EditorItem>()

            if(parameter is UserParameter.FloatValue) {
                var value = (currentValue as Float)
                floatValues.add(EditorItem(
                    value,
                    parameter.value,
                    -1f,
                    -1f,
                    if(editorItemLabels.isEmpty()) "" else editorItemLabels[0],
                    (inputFieldNumber == 1)
                ))
            } else if(parameter is UserParameter.Angle) {
                var value = (currentValue as Float)
                floatValues.add(EditorItem(
                    value,
                    parameter.defaultValue,
                    parameter.minValue,
                    parameter.maxValue,
                    if(editorItemLabels.isEmpty()) "" else editorItemLabels[0],
                    (inputFieldNumber == 1)
                ))
            } else if(parameter is UserParameter.Point) {
                // Point rows use the parameter's per-axis offsets as the keypad's minimum and
                // maximum.
                var x = (currentValue as Vector2D).x
                floatValues.add(EditorItem(
                    x,
                    parameter.defaultValue.x,
                    parameter.minOffset.x,
                    parameter.maxOffset.x,
                    if(editorItemLabels.isEmpty()) "" else editorItemLabels[0],
                    (inputFieldNumber == 1)
                ))
                var y = (currentValue as Vector2D).y
                floatValues.add(EditorItem(
                    y,
                    parameter.defaultValue.y,
                    parameter.minOffset.y,
                    parameter.maxOffset.y,
                    if(editorItemLabels.size < 2) "" else editorItemLabels[1],
                    (inputFieldNumber == 2)
                ))
            } else if(parameter is UserParameter.Orientation) {
                // Rows are added only when the current value is a Quaternion; otherwise this kind
                // contributes no rows.
                if(currentValue is Quaternion) {
                    var pitch = (currentValue as Quaternion).pitch.toFloat()
                    // Orientation rows carry -1 as both bounds, as FloatValue rows do.
                    floatValues.add(EditorItem(
                        pitch,
                        parameter.defaultValue.pitch.toFloat(),
                        -1f,
                        -1f,
                        if(editorItemLabels.isEmpty()) "" else editorItemLabels[0],
                        (inputFieldNumber == 1)
                    ))
                    var yaw = (currentValue as Quaternion).yaw.toFloat()
                    floatValues.add(EditorItem(
                        yaw,
                        parameter.defaultValue.yaw.toFloat(),
                        -1f,
                        -1f,
                        if(editorItemLabels.size < 2) "" else editorItemLabels[1],
                        (inputFieldNumber == 2)
                    ))
                    var roll = (currentValue as Quaternion).roll.toFloat()
                    floatValues.add(EditorItem(
                        roll,
                        parameter.defaultValue.roll.toFloat(),
                        -1f,
                        -1f,
                        if(editorItemLabels.size < 3) "" else editorItemLabels[2],
                        (inputFieldNumber == 3)
                    ))
                }
            } else if (parameter is UserParameter.XYZ) {
                // Three rows, x, y and z, each bounded by the parameter's matching offset range,
                // and only for a Vector3D value.
                if(currentValue is Vector3D) {
                    var x = (currentValue as Vector3D).x
                    floatValues.add(EditorItem(
                        x,
                        parameter.defaultValue.x,
                        parameter.minOffset.x,
                        parameter.maxOffset.x,
                        if(editorItemLabels.isEmpty()) "" else editorItemLabels[0],
                        (inputFieldNumber == 1)
                    ))
                    var y = (currentValue as Vector3D).y
                    floatValues.add(EditorItem(
                        y,
                        parameter.defaultValue.y,
                        parameter.minOffset.y,
                        parameter.maxOffset.y,
                        if(editorItemLabels.size < 2) "" else editorItemLabels[1],
                        (inputFieldNumber == 2)
                    ))
                    var z = (currentValue as Vector3D).z
                    floatValues.add(EditorItem(
                        z,
                        parameter.defaultValue.z,
                        parameter.minOffset.z,
                        parameter.maxOffset.z,
                        if(editorItemLabels.size < 3) "" else editorItemLabels[2],
                        (inputFieldNumber == 3)
                    ))
                }
            } else if(parameter is UserParameter.Slider) {
                if(currentValue is Float) {
                    // The value, default and both bounds go through the same slider-type
                    // conversion, so the keypad shows them on one scale.
                    val value = calcSliderTypeValueForViewing(parameter.sliderType, currentValue)
                    val defaultValue = calcSliderTypeValueForViewing(parameter.sliderType, parameter.defaultValue)
                    val minValue = calcSliderTypeValueForViewing(parameter.sliderType, parameter.minValue)
                    val maxValue = calcSliderTypeValueForViewing(parameter.sliderType, parameter.maxValue)

                    floatValues.add(EditorItem(
                        value,
                        defaultValue,
                        minValue,
                        maxValue,
                        if(editorItemLabels.isEmpty()) parameter.label else editorItemLabels[0],
                        (inputFieldNumber == 1)
                    ))
                }
            } else if(parameter is UserParameter.Spinner) {
                if(currentValue is Float) {
                    // Values are scaled by the multiplier before conversion; with value 0.5 and
                    // multiplier 100, the conversion receives 50.
                    val value = calcSliderTypeValueForViewing(parameter.sliderType, currentValue * parameter.multiplier)
                    val defaultValue = calcSliderTypeValueForViewing(parameter.sliderType, parameter.defaultValue * parameter.multiplier)
                    val minValue = calcSliderTypeValueForViewing(parameter.sliderType, parameter.minValue * parameter.multiplier)
                    val maxValue = calcSliderTypeValueForViewing(parameter.sliderType, parameter.maxValue * parameter.multiplier)

                    floatValues.add(EditorItem(
                        value,
                        defaultValue,
                        minValue,
                        maxValue,
                        if(editorItemLabels.isEmpty()) parameter.label else editorItemLabels[0],
                        (inputFieldNumber == 1)
                    ))
                }
            }
            // One holder is passed to both keypad callbacks, so an observer stored by one is seen
            // by the other.
            val observerRef = Ref.ObjectRef<UndoHistory.Observer>()
            val editDialogFragment = KeypadFragment().apply {
                setItems(floatValues)
                setOnValuesChanged(KeypadFloatsToSkewSetter(observerRef, this, currentValue, parameter, this@EffectController));
                setOnToggle(KeypadVisibilityAction(observerRef));

                // The keypad's padding is taken from this surface view; without the view, no
                // padding is set.
                val rootView = this@EffectController.activity?.findViewById<SurfaceView>(2131363419)
                if (rootView != null) {
                    val r = this@EffectController.resources
                    // getIdentifier returns 0 when the resource is absent, and the check below
                    // treats that as no top offset.
                    val notchResourceId = r.getIdentifier(
                        StringDecoder.decode(-83, ""),
                        StringDecoder.decode(185, ""),
                        StringDecoder.decode(2397, "")
                    )
                    val pos = IntArray(2)
                    rootView.getLocationInWindow(pos)

                    // The top edge moves up by the resolved dimension's pixel size; for example, a
                    // surface at y 300 with a 60 px dimension gives 240.
                    setPadding(Rect.of(Point.of(pos[0], if (notchResourceId > 0) { pos[1].toFloat() - r.getDimensionPixelSize(notchResourceId) } else { pos[1].toFloat() }
                            ), Size.of(rootView.width, rootView.height)))
                }
            }

            // Added on the back stack above android.R.id.content, so Back removes the keypad.
            parentFragmentManager
                .beginTransaction()
                .addToBackStack(StringDecoder.decode(29, ""))
                .add(android.R.id.content, editDialogFragment)
                .commit()
        } catch (ex: MoveTransformFragment.ParseException) {
        }
        return
    }
}
