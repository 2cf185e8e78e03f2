/*
 * Drives the move-transform panel's inputs. A first tap activates the first input field, a second
 * tap opens a numeric keypad for it, and the keypad button gets an enlarged touch area.
 * showValueEditor reads the selected element's transform at the current time and builds EditorItem
 * rows according to the parameter's kind. It then shows a KeypadFragment whose value and
 * visibility callbacks share one SelectionState holder. The keypad's event area is bounded by the
 * on-screen surface view, and the keypad is added to the back stack above the activity's content
 * view.
 */
package params

import android.app.Activity
import android.graphics.Rect
import android.view.SurfaceView
import android.view.TouchDelegate
import android.view.View
import com.prinovo.app.motion.activities.edit.fragments.HiltMoveTransformFragment
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForViewing
import editing.currentTime
import editing.selectedElement
import app.editor.params.SelectionState
import geometry.boundsOf
import geometry.pointOf
import geometry.sizeOf
import app.motion.keypad.EditorItem
import app.motion.keypad.KeypadFragment
import app.motion.keypad.KeypadVisibilityAction
import kotlin.jvm.internal.Ref
import text.TextDecoder
import app.timeline2.Countable

class EffectController : HiltMoveTransformFragment(), Countable {

    private var callback: SelectionState? = null

    private var rowIndex: Int = 0

    private var dismissed: Boolean = false

    /**
     * Activates the first input field; tapping it again while active opens its keypad.
     */
    private fun onFirstInputClick(view: View) {
        // Checked before any state changes, so a first tap only activates the field and a second
        // tap opens the keypad for row 1.
        if (moveTransformFragmentBindings.firstInput.isActivated) {
            showValueEditor(1)
            return
        }
        moveTransformFragmentBindings.firstInput.isActivated = true
        moveTransformFragmentBindings.secondInput.isActivated = false
        // Only the first indicator stays visible; the second hint and the third indicator are
        // hidden as well.
        moveTransformFragmentBindings.firstInputIndicator.visibility = View.VISIBLE
        moveTransformFragmentBindings.secondInputIndicator.visibility = View.INVISIBLE
        moveTransformFragmentBindings.secondInputHint.visibility = View.INVISIBLE
        moveTransformFragmentBindings.thirdInputIndicator.visibility = View.INVISIBLE
    }

    /**
     * Widens the keypad button's touch area by its own size to the left, top and right
     * and by half its height downwards.
     */
    private fun onSetKeyPadImageHandle() {
        val touchArea = Rect()
        moveTransformFragmentBindings.keypadButton.getHitRect(touchArea)
        val width = touchArea.width()
        val height = touchArea.height()
        // Example: a 40x40 hit rect at 100,200 becomes 60..180 wide and 160..260 tall. The
        // delegate is set on the parent, which must be a View, and replaces any delegate the
        // parent had.
        touchArea.left -= width
        touchArea.top -= height
        touchArea.right += width
        touchArea.bottom += height / 2
        (moveTransformFragmentBindings.keypadButton.parent as View).touchDelegate =
                TouchDelegate(touchArea, moveTransformFragmentBindings.keypadButton)
    }

    private fun onScaleWidthClick(presenter: ControlsPresenter, view: View) {
        showScaleSnapDialog(true, presenter)
    }

    /**
     * Opens the keypad for the values of the current parameter. The row whose
     * 1-based number equals [inputFieldNumber] is marked as the active one.
     */
    private fun showValueEditor(inputFieldNumber: Int) {
        // Returns without a keypad when no element is selected or the parameter cannot be created.
        val element = selectedElement(this) ?: return

        val transform = element.transform.valueAtTime(currentTime(this))

        val userParameter = createUserParameter() ?: return

        // The location at the current time is the value the rows are built from.
        val sceneValue: Any = transform.location
        // Labels come from an empty list, so rows get an empty label, or parameter.label for
        // Spinner and Slider.
        val list = emptyList<String>()

        val items = ArrayList<EditorItem>()
        if (userParameter is UserParameter.FloatValue) {
            items.add(
                EditorItem(
                    sceneValue as Float,
                    userParameter.value,
                    -1.0f,
                    -1.0f,
                    list.getOrNull(0) ?: "",
                    inputFieldNumber == 1
                )
            )
        } else if (userParameter is UserParameter.Angle) {
            items.add(
                EditorItem(
                    sceneValue as Float,
                    userParameter.defaultValue,
                    userParameter.minValue,
                    userParameter.maxValue,
                    list.getOrNull(0) ?: "",
                    inputFieldNumber == 1
                )
            )
        } else if (userParameter is UserParameter.Point) {
            // Point, Orientation and XYZ add rows only when the location has the matching vector
            // or quaternion type; otherwise no rows are added.
            if (sceneValue is Vector2D) {
                items.add(
                    EditorItem(
                        sceneValue.x,
                        userParameter.defaultValue.x,
                        userParameter.minOffset.x,
                        userParameter.maxOffset.x,
                        list.getOrNull(0) ?: "",
                        inputFieldNumber == 1
                    )
                )
                items.add(
                    EditorItem(
                        sceneValue.y,
                        userParameter.defaultValue.y,
                        userParameter.minOffset.y,
                        userParameter.maxOffset.y,
                        list.getOrNull(1) ?: "",
                        inputFieldNumber == 2
                    )
                )
            }
        } else if (userParameter is UserParameter.Orientation) {
            if (sceneValue is Quaternion) {
                items.add(
                    EditorItem(
                        sceneValue.pitch.toFloat(),
                        userParameter.defaultValue.pitch.toFloat(),
                        -1.0f,
                        -1.0f,
                        if (list.isEmpty()) "" else list[0],
                        inputFieldNumber == 1
                    )
                )
                items.add(
                    EditorItem(
                        sceneValue.yaw.toFloat(),
                        userParameter.defaultValue.yaw.toFloat(),
                        -1.0f,
                        -1.0f,
                        if (list.size < 2) "" else list[1],
                        inputFieldNumber == 2
                    )
                )
                items.add(
                    EditorItem(
                        sceneValue.roll.toFloat(),
                        userParameter.defaultValue.roll.toFloat(),
                        -1.0f,
                        -1.0f,
                        if (list.size < 3) "" else list[2],
                        inputFieldNumber == 3
                    )
                )
            }
        } else if (userParameter is UserParameter.XYZ) {
            if (sceneValue is Vector3D) {
                items.add(
                    EditorItem(
                        sceneValue.x,
                        userParameter.defaultValue.x,
                        userParameter.minOffset.x,
                        userParameter.maxOffset.x,
                        list.getOrNull(0) ?: "",
                        inputFieldNumber == 1
                    )
                )
                items.add(
                    EditorItem(
                        sceneValue.y,
                        userParameter.defaultValue.y,
                        userParameter.minOffset.y,
                        userParameter.maxOffset.y,
                        list.getOrNull(1) ?: "",
                        inputFieldNumber == 2
                    )
                )
                items.add(
                    EditorItem(
                        sceneValue.z,
                        userParameter.defaultValue.z,
                        userParameter.minOffset.z,
                        userParameter.maxOffset.z,
                        list.getOrNull(2) ?: "",
                        inputFieldNumber == 3
                    )
                )
            }
        } else if (userParameter is UserParameter.Spinner) {
            if (sceneValue is Float) {
                // The value is multiplied before the slider-type conversion; for example, 0.25
                // with multiplier 4 is converted as 1.
                val scaledValue = sceneValue * userParameter.multiplier
                val sliderType = userParameter.sliderType
                items.add(
                    EditorItem(
                        calcSliderTypeValueForViewing(sliderType, scaledValue),
                        calcSliderTypeValueForViewing(
                            sliderType,
                            userParameter.defaultValue * userParameter.multiplier
                        ),
                        calcSliderTypeValueForViewing(
                            sliderType,
                            userParameter.minValue * userParameter.multiplier
                        ),
                        calcSliderTypeValueForViewing(
                            sliderType,
                            userParameter.maxValue * userParameter.multiplier
                        ),
                        if (list.isEmpty()) userParameter.label else list[0],
                        inputFieldNumber == 1
                    )
                )
            }
        } else if (userParameter is UserParameter.Slider && sceneValue is Float) {
            items.add(
                EditorItem(
                    calcSliderTypeValueForViewing(
                        userParameter.sliderType,
                        sceneValue.toFloat()
                    ),
                    calcSliderTypeValueForViewing(
                        userParameter.sliderType,
                        userParameter.defaultValue
                    ),
                    calcSliderTypeValueForViewing(
                        userParameter.sliderType,
                        userParameter.minValue
                    ),
                    calcSliderTypeValueForViewing(
                        userParameter.sliderType,
                        userParameter.maxValue
                    ),
                    if (list.isEmpty()) userParameter.label else list[0],
                    inputFieldNumber == 1
                )
            )
        }

        // Shared by the updater and the visibility action, so both see the same state once it is
        // set.
        val ref = Ref.ObjectRef<SelectionState>()
        val dialog = KeypadFragment()
        dialog.items = items
        // The updater is given the original location, the parameter and this fragment.
        dialog.onValuesChanged = KeyPadParamsUpdater(ref, dialog, sceneValue, userParameter, this)
        dialog.onToggle = KeypadVisibilityAction(ref)

        val hostActivity: Activity? = activity
        val surfaceView = hostActivity?.findViewById<SurfaceView>(2131363419)
        if (surfaceView != null) {
            val r = resources
            val surfaceViewLocation = IntArray(2)
            surfaceView.getLocationInWindow(surfaceViewLocation)
            // getIdentifier yields 0 when the resource is missing, which leaves the top unchanged.
            val topResId = r.getIdentifier(
                TextDecoder.decode(-15, ""),
                TextDecoder.decode(123, ""),
                TextDecoder.decode(6, "")
            )

            // Shift the top edge up by the resolved dimension when it exists.
            val top = surfaceViewLocation[1].toFloat()
            // For example, a surface at y 300 and a 60 px dimension gives 240.
            val topMargin =
                if (topResId > 0) top - r.getDimensionPixelSize(topResId) else top

            // The bounds start at the surface's window position with the adjusted top, and span
            // the surface's full width and height.
            dialog.consumeEvents = boundsOf(
                pointOf(surfaceViewLocation[0], topMargin),
                sizeOf(surfaceView.width, surfaceView.height)
            )
        }

        // Added above android.R.id.content and put on the back stack, so Back removes the keypad.
        parentFragmentManager.beginTransaction()
            .addToBackStack(TextDecoder.decode(3, ""))
            .add(
                android.R.id.content,
                dialog
            )
            .commit()
    }
}
