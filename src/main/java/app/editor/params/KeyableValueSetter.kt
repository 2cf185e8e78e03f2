/*
 * Handles values entered on the keypad for a keyable parameter. Each call turns the entered floats
 * into a value shaped like the current one. It hands that value, with the stored offsets and
 * vector, to ScaleElementLambda through SceneHelpers.updateSceneElement. It then rebuilds the
 * selection's guides from the scale snap builder's changes for the selected element. The shared
 * ref holds the state captured on the first call, so later calls reuse it.
 */
package app.editor.params

import app.motion.keypad.KeypadFragment
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.undo.UndoHistory

class KeyableValueSetter : Lambda<Unit>, Function1<List<Float>, Unit> {
    public constructor(
        ref: Ref.ObjectRef<UndoHistory.Observer?>,
        keypad: KeypadFragment,
        value: Any?,
        parameter: UserParameter?,
        fragment: ParameterEditFragment,
        previousValue: Float,
        offsetX: Float,
        offsetY: Float,
        vector: Vector2D,
        flag: Boolean,
        scaleSnapBuilder: ScaleSnapBuilder,
        scene: Scene
    ) : super(1) {
        this.ref = ref
        this.keypad = keypad
        this.value = value
        this.parameter = parameter
        this.fragment = fragment
        this.previousValue = previousValue
        this.offsetX = offsetX
        this.offsetY = offsetY
        this.vector = vector
        this.flag = flag
        this.scaleSnapBuilder = scaleSnapBuilder
        this.scene = scene
    }
    override fun invoke(list: List<Float>) {
        // The ObjectRef is shared with whoever created this setter; capturing only while it is
        // empty means repeated entries keep the state from before the first one.
        if (this.ref.element == null) {
            this.ref.element = SceneHelpers.captureState(this.keypad)
        }

        val value = this.value
        val parameter = this.parameter
        val f: Any
        // The list length must suit the current value's type: three entries for Quaternion and
        // Vector3D, two for Vector2D, one otherwise; a shorter list throws
        // IndexOutOfBoundsException.
        if (value is Quaternion) {
            val first = list[0] as Float
            val second = list[1] as Float
            val third = list[2] as Float
            // The three entries are widened to Double and read as Euler angles.
            f = Quaternion.fromEulerAngles(first.toDouble(), second.toDouble(), third.toDouble())
        } else if (value is Vector2D) {
            val first = list[0] as Float
            val second = list[1] as Float
            f = Vector2D(first, second)
        } else if (value is Vector3D) {
            val first = list[0] as Float
            val second = list[1] as Float
            val third = list[2] as Float
            f = Vector3D(first, second, third)
        } else if (value is Float) {
            f = if (parameter is UserParameter.Spinner) {
                // Spinner entries are divided by the multiplier before conversion; for example, an
                // entry of 50 with multiplier 100 is converted from 0.5.
                calcSliderTypeValueForSaving(parameter.sliderType, (list[0] as Float) / parameter.multiplier)
            } else if (parameter is UserParameter.Slider) {
                // Slider entries go to the conversion unscaled, and any other parameter keeps the
                // raw entry.
                calcSliderTypeValueForSaving(parameter.sliderType, list[0] as Float)
            } else {
                list[0] as Float
            }
        } else {
            f = list[0] as Float
        }

        SceneHelpers.updateSceneElement(
            this.fragment,
            ScaleElementLambda(
                this.fragment,
                this.previousValue,
                f as Float,
                this.offsetX,
                this.offsetY,
                this.vector,
                this.flag
            )::invoke
        )
        val holder = SceneHelpers.getFragmentSceneHolder(this.fragment)
        // Guides are rebuilt only when both a scene holder and a selected element exist; otherwise
        // the previous guides stay.
        if (holder != null) {
            val element = SceneHelpers.getFragmentSelectedElement(this.fragment)
            if (element != null) {
                // Asks for SCALE changes at the fragment's fractional time and current frame; this
                // list shadows the entered values.
                val list = this.scaleSnapBuilder.buildChanges(
                    ScaleSnapBuilder.ChangeKind.SCALE,
                    this.scene,
                    element,
                    SceneHelpers.getElementFractionalTime(this.fragment),
                    SceneHelpers.getFragmentCurrentFrame(this.fragment)
                )
                val selection = holder.selection
                val arrayList = ArrayList<app.guide.GuideSpec>()

                // Flattens the guides of every change, in order, into one list that replaces the
                // selection's guides.
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    arrayList.addAll(iterator.next().guides)
                }
                holder.selection = selection.copy(guides = arrayList)
            }
        }
    }
    val ref: Ref.ObjectRef<UndoHistory.Observer?>
    val keypad: KeypadFragment
    val value: Any?
    val parameter: UserParameter?
    val fragment: ParameterEditFragment
    val previousValue: Float
    val offsetX: Float
    val offsetY: Float
    val vector: Vector2D
    val flag: Boolean
    val scaleSnapBuilder: ScaleSnapBuilder
    val scene: Scene
}
