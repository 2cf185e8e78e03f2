/*
 * Applies a chosen option to a scene element in two steps. It first sets locallyApplied to true on
 * the effect reference reached through s.elementRefs. It then rewrites the parameter map of that
 * same reference with AddChoiceToParamsMap.
 */
package app.editor.params

import app.lens.PropertyPath as ComposedPropertyPath
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.userparam.ChoiceInfo
import com.prinovo.app.motion.scene.userparam.UserParameter

class ChoiceUpdateAction(val s: EffectSettingsFragment.ParamAdapter, val parameter: UserParameter, val info: ChoiceInfo) :
 (Scene, SceneElement) -> SceneElement {
    override fun invoke(p1: Scene, p2: SceneElement): SceneElement {
        // Lenses from the element through its effect reference to locallyApplied and to the parameter map
        val lens = ComposedPropertyPath(SceneElement::class, SwitchLocallyAppliedLens.returnType, s.elementRefs, SwitchLocallyAppliedLens)
        val paramsLens = ComposedPropertyPath(SceneElement::class, SwitchValueLens.returnType, s.elementRefs, SwitchValueLens)
        // The modify runs on the element returned by set, so the flag change is kept; starting
        // from p2 would drop it.
        return paramsLens.modify(
         lens.set(p2, true) as SceneElement,
         AddChoiceToParamsMap(parameter, info)
        ) as SceneElement
    }
}
