package app.editor.params

import android.view.SurfaceView
import android.view.View
import change.Axis
import change.ChangeSource
import change.TransformChanges
import change.ValueChange
import cipher.FallbackDecoder
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.fragments.HiltMoveTransformFragment
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Transform
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForViewing
import util.StringDecoder
import app.motion.time.SceneHelpers
import geometry.PointFactory
import geometry.RectFactory
import geometry.SizeFactory
import app.motion.keypad.EditorItem
import app.motion.keypad.KeypadFragment
import app.motion.keypad.KeypadVisibilityAction
import kotlin.jvm.internal.Ref
import app.timeline2.Countable
import app.undo.UndoHistory

class ParameterEditFragment: HiltMoveTransformFragment(), Countable {

    companion object {

        private fun onCloseClicked(r: ParameterEditFragment, view: View?) {
            // The element is updated before the refresh so the refreshed scene shows the change.
            SceneHelpers.updateSceneElement(r, ToggleAspectRatioLambda)
            r.refreshScene()
        }

        private fun addYAxisChange(transform: Transform, changes: MutableList<ValueChange>, value: Float, previous: Float, source: ChangeSource) {
            // The change records both the delta and the new value; value 30 after 10 gives a delta
            // of 20.
            changes.add(TransformChanges.create(Axis.Y, value - previous, value, source))
        }

        @JvmStatic
        fun getSelectedIndex(r: ParameterEditFragment): Int {
            return r.animationRunCount
        }

    }

    private var animationRunCount: Int = 0

    private fun showParameterEditor() {

        // With no selected element, or no parameter below, nothing is shown and no transaction is
        // committed.
        val element = SceneHelpers.getFragmentSelectedElement(this) ?: return

        // The transform is sampled at the element's current fractional time, so the keypad opens
        // with the value at the playhead rather than a fixed keyframe.
        val transform = element.transform.valueAtTime(SceneHelpers.getElementFractionalTime(this))

        val param = createUserParameter() ?: return

        // The keypad starts from the negated rotation of the selected element
        val value: Float = -transform.rotation
        val labels = emptyList<String>()
        val floats = ArrayList<EditorItem>()
        // Unmatched parameter types add no items, so the keypad still opens with an empty list.
        when (param) {
            is UserParameter.FloatValue -> {
                floats.add(EditorItem(value, param.value, -1f, -1f, if (labels.isNotEmpty()) labels[0] else "", true))
            }
            is UserParameter.Angle -> {
                floats.add(EditorItem(value, param.defaultValue, param.minValue, param.maxValue, if (labels.isNotEmpty()) labels[0] else "", true))
            }
            is UserParameter.Point -> {
                if ((value as Any) is Vector2D) {
                    val t = (value as Any) as Vector2D
                    // In multi-axis groups only the first item gets true for the last flag; the
                    // rest get false.
                    floats.add(EditorItem(t.x, param.defaultValue.x, param.minOffset.x, param.maxOffset.x, if (labels.isNotEmpty()) labels[0] else "X", true))
                    floats.add(EditorItem(t.y, param.defaultValue.y, param.minOffset.y, param.maxOffset.y, if (labels.size >= 2) labels[1] else "Y", false))
                }
            }
            is UserParameter.Orientation -> {
                if ((value as Any) is Quaternion) {
                    val q = (value as Any) as Quaternion
                    floats.add(EditorItem(q.pitch.toFloat(), param.defaultValue.pitch.toFloat(), -1f, -1f, if (labels.isEmpty()) "" else labels[0], true))
                    floats.add(EditorItem(q.yaw.toFloat(), param.defaultValue.yaw.toFloat(), -1f, -1f, if (labels.size < 2) "" else labels[1], false))
                    floats.add(EditorItem(q.roll.toFloat(), param.defaultValue.roll.toFloat(), -1f, -1f, if (labels.size >= 3) labels[2] else "", false))
                }
            }
            is UserParameter.XYZ -> {
                if ((value as Any) is Vector3D) {
                    val t = (value as Any) as Vector3D
                    floats.add(EditorItem(t.x, param.defaultValue.x, param.minOffset.x, param.maxOffset.x, if (labels.isNotEmpty()) labels[0] else "X", true))
                    floats.add(EditorItem(t.y, param.defaultValue.y, param.minOffset.y, param.maxOffset.y, if (labels.size >= 2) labels[1] else "Y", false))
                    floats.add(EditorItem(t.z, param.defaultValue.z, param.minOffset.z, param.maxOffset.z, if (labels.size < 3) "Z" else labels[2], false))
                }
            }
            is UserParameter.Spinner -> {
                // Value, default, min and max are all scaled by the multiplier before conversion
                // so they stay in one unit; with multiplier 100, a value of 0.5 is shown from 50.
                val currentValue = value * param.multiplier
                val sliderType = param.sliderType
                floats.add(
                    EditorItem(
                        calcSliderTypeValueForViewing(sliderType, currentValue),
                        calcSliderTypeValueForViewing(sliderType, param.defaultValue * param.multiplier),
                        calcSliderTypeValueForViewing(sliderType, param.minValue * param.multiplier),
                        calcSliderTypeValueForViewing(sliderType, param.maxValue * param.multiplier),
                        if (labels.isEmpty()) param.label else labels[0], true)
                )
            }
            is UserParameter.Slider -> {
                // Unlike the spinner, slider values go to the viewing conversion unscaled.
                floats.add(
                    EditorItem(
                        calcSliderTypeValueForViewing(param.sliderType, value),
                        calcSliderTypeValueForViewing(param.sliderType, param.defaultValue),
                        calcSliderTypeValueForViewing(param.sliderType, param.minValue),
                        calcSliderTypeValueForViewing(param.sliderType, param.maxValue),
                        if (labels.isEmpty()) param.label else labels[0], true)
                )
            }
            else -> {}
        }

        // One shared holder lets the values listener and the visibility action see the same
        // observer; it starts out null.
        val ref = Ref.ObjectRef<UndoHistory.Observer?>()
        val dialogFragment = KeypadFragment()
        dialogFragment.setItems(floats)
        // The listener gets the unscaled negated rotation and the parameter, not the converted
        // numbers shown in the items.
        dialogFragment.setOnValuesChanged(KeypadValuesListener(ref, dialogFragment, value, param, this))
        dialogFragment.setOnToggle(KeypadVisibilityAction(ref))

        // Padding is only set when the canvas surface is found; otherwise the keypad keeps its own
        // default.
        val surface: View? = activity?.findViewById<SurfaceView>(R.id.canvasSurface)
        if (surface != null) {
            val res = resources
            val sLoc = IntArray(2)
            // The array receives the surface's left and top in window coordinates, in that order.
            surface.getLocationInWindow(sLoc)
            val nameSeed = StringDecoder.seed()
            val resourceName = StringDecoder.decode(273, if (nameSeed * 5 % nameSeed != 0) FallbackDecoder.decode("\ud868\udf17", 85) else "bfr``eHzxhDtxwxhu")
            val typeSeed = StringDecoder.seed()
            val resourceType = StringDecoder.decode(40, if (typeSeed * 5 % typeSeed != 0) FallbackDecoder.decode("'&z'\u007frv)ypz{t-ufgc2nd`5;col8md:00096d55", 97) else "l`gnb")
            val packageSeed = StringDecoder.seed()
            // getIdentifier returns 0 when no such resource exists, which is why the top is only
            // adjusted for a positive id.
            val dimensionId = res.getIdentifier(resourceName, resourceType,
                StringDecoder.decode(-14, if (packageSeed * 4 % packageSeed != 0) FallbackDecoder.decode("dfyohtjdjpk", 85) else "3=0'9><"))
            // Move the top edge up by the looked-up dimension when the resource exists
            val surfaceTop = if (dimensionId > 0) sLoc[1].toFloat() - res.getDimensionPixelSize(dimensionId) else sLoc[1].toFloat()
            dialogFragment.setPadding(RectFactory.create(PointFactory.create(sLoc[0], surfaceTop), SizeFactory.create(surface.width, surface.height)))
        }
        val fragmentManager = parentFragmentManager
        var fragmentTransaction = fragmentManager.beginTransaction()
        val nameSeed = StringDecoder.seed()
        val transactionName = StringDecoder.decode(-2 - 36, if (nameSeed * 3 % nameSeed != 0) FallbackDecoder.decode("cczdd`vnkuoe", 82) else "\u0014.18,6#\n':4$\"")
        fragmentTransaction = fragmentTransaction.addToBackStack(transactionName)
        // android.R.id.content is the activity's root content view, so the keypad is placed over
        // the whole screen.
        fragmentTransaction.add(android.R.id.content, dialogFragment).commit()
    }
}
