/*
 * Holds the small callbacks and accessors used by the border-and-shadow parameter editor. Keypad
 * input goes through KeypadValueCallback, which builds a value of the parameter's current type and
 * passes it, together with a Lens, to updateSceneElement through LensUpdater. The eyedropper
 * listener changes the scene holder's edit environment when a touch starts or ends. Some callbacks
 * write into shared Ref.ObjectRef cells, so later code can read the picker they stored.
 */
package app.editor.params

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.editor.scene.elementFractionalTime
import app.motion.time.getFragmentPicker
import app.editor.scene.sceneHolder
import app.editor.scene.updateSceneElement
import app.events.Observable.Observer
import app.motion.keypad.KeypadFragment
import app.lens.Lens
import app.logging2.logDebugObject
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import kotlin.jvm.internal.Ref
import text.StringTable
import util.StringDecoder

internal object ParameterViewHolder {

    // Converts the values typed on the keypad to the parameter's value type and applies them
    private class KeypadValueCallback(private val h : Ref.ObjectRef<Any?>,
                                      private val Z : KeypadFragment, private val g: Any, private val b: UserParameter?, private val J: Fragment, private val f: Lens) : (List<Float>) -> Unit {
        /**
         * The result list needs as many entries as the target type has components. For example, a
         * Vector3D value needs three entries, and a shorter list throws IndexOutOfBoundsException.
         */
        override fun invoke(result: List<Float>) {
            // Fills the shared cell only while it is empty, so a picker already stored there is
            // kept.
            if(h.element == null) h.element = Z.getFragmentPicker()
            val newval = when {
                // The three keypad numbers are taken as Euler angles and widened to Double.
                g is Quaternion -> Quaternion.fromEulerAngles(result[0].toDouble(), result[1].toDouble(), result[2].toDouble())
                g is Vector2D -> Vector2D(result[0], result[1])
                g is Vector3D -> Vector3D(result[0], result[1], result[2])
                // For Float values, a Spinner first divides by its multiplier. For example, typing
                // 50 with a multiplier of 100 passes 0.5 to calcSliderTypeValueForSaving. A Slider
                // passes the typed number unchanged.
                g is Float -> when (b) {
                    is UserParameter.Spinner -> calcSliderTypeValueForSaving(b.sliderType, result[0] / b.multiplier)
                    is UserParameter.Slider -> calcSliderTypeValueForSaving(b.sliderType, result[0])
                    else -> result[0]
                }
                else -> result[0]
            }
            // The value is written through the lens into the scene element, not stored here.
            J.updateSceneElement(LensUpdater(f, J, newval))
        }
    }


    /**
     * Only the start and end of an eyedropper touch do anything. Cancel and move are empty.
     */
    private class EditEnvColorPickerListener(val xf: BorderAndShadowFragment) : ColorPickerWidget.PickerListener {
        override fun onSpoidTouchCancel() {

        }

        /**
         * Nothing happens when sceneHolder is null. Otherwise the current editEnv is copied with a
         * different value than the one set at touch start.
         */
        override fun onSpoidTouchEnd() {
            logDebugObject {
                val i = StringDecoder.seed()
                StringDecoder.decode(if (i * 2 % i != 0) StringTable.decode(28, "") else "", 4)
            }
            // raw R.id value
            xf.sceneHolder?.let { holder -> xf.sceneHolder?.setEditEnv(holder.editEnv.copy(2131362676)) }
        }

        override fun onSpoidTouchMove() {

        }

        override fun onSpoidTouchStart() {
            logDebugObject {
                val i = StringDecoder.seed()
                StringDecoder.decode(if (i * 3 % i != 0) StringTable.decode(34, "") else "", 4)
            }
            // raw R.id value
            xf.sceneHolder?.let { holder -> xf.sceneHolder?.setEditEnv(holder.editEnv.copy(2131362677)) }

        }
    }



    /**
     * The steps run in order: the parameter is bound to its adapter and views, the fragment's
     * picker is stored in the shared cell, and the fragment is marked hidden.
     */
    private class ValueUpdateAction(private val h : Ref.ObjectRef<Observer>,
                            private val Z : BorderAndShadowFragment, private val g: UserParameter, private val b: BorderAndShadowFragment.ParameterAdapter?, private val J: TextView, private val f: View, private val q: String) : () -> Unit {
        override fun invoke() {
            Z.bindParameter(g, b, J, f, q)
            h.element = Z.getFragmentPicker()
            Z.isHidden_ = true
        }
    }

    /**
     * Each accessor below casts its argument to KeyableEdgeDecoration. It throws on null or on any
     * other type.
     */
    object KeyableEdgeSizeProperty {
        operator fun get(x: Any?): Any {
            return (x as KeyableEdgeDecoration).size
        }
    }
    object KeyableEdgeColorProperty {
        operator fun get(x: Any?): Any {
            return (x as KeyableEdgeDecoration).color
        }
    }
    object KeyableEdgeOffsetProperty {
        operator fun get(x: Any?): Any {
            return (x as KeyableEdgeDecoration).offset
        }
    }
    object KeyableEdgeAlphaProperty {
        operator fun get(x: Any?): Any {
            return (x as KeyableEdgeDecoration).alpha
        }
    }

    private class KeyableValueCopier(private val h: Scene,
                             private val Z: SceneElement, private val g: BorderAndShadowFragment, private val b: Float) : (Keyable<Float>) -> Keyable<Float>? {
        /**
         * Copies the keyable with the new value at the fragment's current fractional time for the
         * element. The result may be null.
         */
        override fun invoke(keyable: Keyable<Float>): Keyable<Float>? {
            return copyWithValueForTime(keyable, h, Z, g.elementFractionalTime, b)
        }

    }
}
