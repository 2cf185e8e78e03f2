/*
 * Turns an edited float into a new scene element, taking the scene and element as a two-argument
 * function. applyFloatParam builds a chain of lenses. It starts from the adapter's parameter lens,
 * narrows to the map entry keyed by the parameter's name, then goes through FloatValueProperty. It
 * modifies the element through that chain with a FloatValueCopier. invoke only wraps that call, so
 * the scene, element, fragment and value pass unchanged into the copier.
 */
package app.editor.params

import app.lens.PropertyPath
import app.lens.MapKeyLens
import com.prinovo.app.motion.activities.edit.fragments.`LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$19$ParseException`
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import kotlin.Pair
import app.lens.Lens
import manipulation.PropertyLens

/** Writes a float parameter value into the element's parameter map at the current time. */
internal class FloatParamUpdater(private val adapter: ParameterEditorFragment.ParameterAdapter, private val parameter: UserParameter, private val binder: ParameterEditorFragment, private val value: Float) : Function2<Scene, SceneElement, SceneElement?> {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? {
        try {
            // Only the one caught exception type becomes a null result; any other exception from
            // the lens chain or the copier propagates to the caller.
            return applyFloatParam(scene, element)
        } catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$19$ParseException`) {
            return null
        }
    }

    fun applyFloatParam(scene: Scene, element: SceneElement): SceneElement? {
        var s = ""
        val parseInt = Integer.parseInt("0")
        var s1 = ""
        var propertyLens: Lens<*>? = null
        var paramLens: Lens<*>?
        var i2: Int
        var s2: String
        if (parseInt != 0) {
            i2 = 7
            s2 = ""
            paramLens = null
        } else {
            // The lens is read from the adapter on every call, so a lens replaced on the adapter
            // applies to the next edit.
            paramLens = adapter.paramLens
            s2 = ""
            i2 = 15
        }
        var i3 = 0
        val floatParameter: UserParameter?
        if (i2 != 0) {
            floatParameter = parameter
            s2 = ""
            i2 = 0
        } else {
            i2 += 12
            floatParameter = null
            paramLens = null
        }
        val name: String?
        val defaultValue: KeyableUserParameterValue?
        if (Integer.parseInt(s2) != 0) {
            i2 += 11
            name = null
            defaultValue = null
        } else {
            name = floatParameter!!.name
            // The parameter's name and this keyable holding 0.0f form the pair whose parts become
            // MapKeyLens's last two arguments.
            defaultValue = KeyableUserParameterValue(0.0f)
            i2 += 11
            s2 = ""
        }
        val pair: Pair<String?, KeyableUserParameterValue?>?
        if (i2 != 0) {
            pair = name to defaultValue
            s2 = ""
            i2 = 0
        } else {
            i2 += 12
            pair = null
        }
        var entryLens: Lens<*>?
        if (Integer.parseInt(s2) != 0) {
            i2 += 13
            entryLens = null
            s1 = s2
        } else {
            // The map lens is typed with the first type argument of the parameter lens's type; the
            // !! throws if that argument has no type.
            val type = paramLens!!.getType().arguments[0].type!!
            entryLens = MapKeyLens(SceneElement::class, type, paramLens, pair!!.first, pair.second)
            i2 += 9
        }
        var property: FloatValueProperty?
        if (i2 != 0) {
            property = FloatValueProperty
        } else {
            i3 = i2 + 12
            s = s1
            property = null
            entryLens = null
        }
        if (Integer.parseInt(s) != 0) {
            i3 += 14
            property = null
        } else {
            i3 += 2
        }
        if (i3 != 0) {
            // PropertyPath chains FloatValueProperty after the map entry lens, typed by the
            // property's return type, so the focus handed to the copier is a Keyable<Float>.
            propertyLens = PropertyPath(SceneElement::class, property!!.returnType, entryLens, property)
        }
        // A new FloatValueCopier is built on each call with that call's scene and element, and the
        // result of modify is cast back to SceneElement.
        return propertyLens!!.modify(element, FloatValueCopier(scene, element, binder, value)) as SceneElement?
    }
}
