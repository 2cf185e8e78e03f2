/*
 * Sets the stroke direction of a scene element's border to the option chosen in info.
 * applyDirection takes the border lens from parameters and extends it with StrokeDirectionProperty
 * into a PropertyPath. It then modifies the element through that path with a
 * DirectionChoiceMapper. invoke wraps this so the class can be used as a (Scene, SceneElement)
 * function.
 */
package app.editor.params

import app.lens.PropertyPath
import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$8$2$1$IOException`
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.userparam.ChoiceInfo
import app.lens.Lens
import app.lens.PropertyLens

internal class DirectionUpdater(val parameters: BorderAndShadowFragment.ParameterAdapter, val info: ChoiceInfo) : (Scene, SceneElement) -> Any? {

    fun applyDirection(scene: Scene, element: SceneElement): SceneElement? {
        var digits = ""
        // parseInt("0") gives 0, so the else branch runs: the border lens comes from parameters
        // and state is set to 15.
        val flag = Integer.parseInt("0")
        val fallbackDigits: String
        val state: Int
        var borderLens: Lens<SceneElement, KeyableEdgeDecoration>?
        if (flag != 0) {
            fallbackDigits = ""
            state = 6
            borderLens = null
        } else {
            borderLens = parameters.getBorderLens()
            state = 15
            fallbackDigits = ""
        }
        var property: StrokeDirectionProperty?
        var branch: Int
        // With state at 15 this branch sets property to StrokeDirectionProperty and branch to 0;
        // the other branch clears both the lens and the property.
        if (state != 0) {
            property = StrokeDirectionProperty
            branch = 0
        } else {
            borderLens = null
            property = null
            branch = state + 9
            digits = fallbackDigits
        }
        if (Integer.parseInt(digits) != 0) {
            branch += 10
            property = null
        } else {
            branch += 6
        }
        // Compose the border lens with the stroke direction property
        val strokeDirectionLens = if (branch != 0)
            // The path runs from SceneElement through the border lens to the direction field,
            // typed by the property's return type.
            PropertyPath(SceneElement::class, property!!.returnType, borderLens, property) else null
        return strokeDirectionLens!!.modify(element, DirectionChoiceMapper(info)) as SceneElement?
    }

    /**
     * Only the named exception type is caught and turned into null; any other exception reaches
     * the caller.
     */
    override fun invoke(p1: Scene, p2: SceneElement): Any? {
        try{
            return applyDirection(p1, p2)
        } catch (e: `BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$8$2$1$IOException`){}
        return null
    }
}
