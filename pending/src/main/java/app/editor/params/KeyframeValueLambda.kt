/*
 * Scene-element transform that marks the element as locally applied and writes a float into one
 * user parameter's keyable value at the editor's current fractional time. It builds lenses rooted
 * at the helper's element references: one to the flag, one to the parameter map, a map-key lens
 * for this parameter's name given a KeyableUserParameterValue of 0.0f, and a float-value lens
 * beneath that. The flag is set first and the value is then modified on the flagged element. A
 * BindParseException37 makes the result null.
 */
package app.editor.params

import app.lens.PropertyPath
import com.prinovo.app.motion.activities.edit.fragments.BindParseException37
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import app.motion.time.SceneHelpers
import kotlin.jvm.internal.Lambda
import app.lens.MapKeyLens
import app.lens.PropertyLens

internal class KeyframeValueLambda(
  private val helper: EffectsEditor.BindingHelper,
  private val parameter: UserParameter,
  private val editor: EffectsEditor,
  private val value: Float)
: Lambda<SceneElement?>(2), Function2<Scene, SceneElement, SceneElement?> {

  fun updateElement(scene: Scene, element: SceneElement): SceneElement {
    val flagLens = PropertyPath(SceneElement::class, LocallyAppliedLensAlt.instance.returnType,
        helper.elementRefs(), LocallyAppliedLensAlt.instance)
    val parametersLens = PropertyPath(SceneElement::class, ParametersLens.instance.returnType,
        this.helper.elementRefs(), ParametersLens.instance)
    val entry = this.parameter.name to KeyableUserParameterValue(0.0f)
    // Lens to this parameter's entry in the parameter map
    val entryLens = MapKeyLens(SceneElement::class, parametersLens.getType().arguments[0].type!!,
        parametersLens, entry.first, entry.second)
    val valueLens = PropertyPath(SceneElement::class, FloatValueLens.instance.returnType,
        entryLens, FloatValueLens.instance)

    // The value is modified on the flagged copy, so both changes end up in the one returned
    // element; modifying the original instead would lose the flag.
    val updated = flagLens.set(element, true)
    // copyWithValueForTime is given the original element, not the flagged copy, as its element
    // argument.
    return valueLens.modify(updated) { el ->
      copyWithValueForTime(
          el,
          scene, element, SceneHelpers.getElementFractionalTime(editor), value)
    }
  }

  override fun invoke(p1: Scene, p2: SceneElement): SceneElement? {
    return try {
      updateElement(p1, p2)
    } catch (e1: BindParseException37) {
      null
    }

  }
}
