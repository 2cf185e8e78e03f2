/*
 * Turns an edited hue disc vector into a new scene element, taking the scene and element as a
 * two-argument function. applyHueDisc builds the same kind of lens chain as FloatParamUpdater: the
 * adapter's parameter lens, then the map entry keyed by the disc's name, then Vec3ValueProperty.
 * It modifies the element through that chain with a Vec3ValueCopier. invoke turns one caught
 * exception type into a null result and lets every other exception propagate.
 */
package app.editor.params

import app.lens.PropertyPath
import app.lens.MapKeyLens
import com.prinovo.app.motion.activities.edit.fragments.`LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bindMulti$3$wireHueDisc$1$NullPointerException`
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import kotlin.Pair
import app.lens.Lens
import manipulation.PropertyLens

/** Writes the hue disc's vector into the element's parameter map at the current time. */
internal class HueDiscVec3Updater(private val adapter: ParameterEditorFragment.ParameterAdapter, private val disc: UserParameter.HueDisc, private val binder: ParameterEditorFragment, private val vector: Vector3D) : Function2<Scene, SceneElement, SceneElement?> {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? {
        try {
            // The element is rebuilt on each call, and nothing from an earlier call is kept in
            // this object.
            return applyHueDisc(scene, element)
        } catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bindMulti$3$wireHueDisc$1$NullPointerException`) {
            return null
        }
    }

    fun applyHueDisc(scene: Scene, element: SceneElement): SceneElement? {
        var s = ""
        val parseInt = Integer.parseInt("0")
        var propertyLens: Lens<*>? = null
        val paramLens: Lens<*>?
        if (parseInt != 0) {
            paramLens = null
        } else {
            // Read fresh from the adapter on each call, so the chain always starts at the
            // adapter's current lens.
            paramLens = adapter.paramLens
        }
        val hueDisc = disc
        val parseInt1 = Integer.parseInt("0")
        var s1 = ""
        var s2: String
        val name: String?
        val defaultValue: KeyableUserParameterValue?
        var i2: Int
        if (parseInt1 != 0) {
            s2 = ""
            name = null
            defaultValue = null
            i2 = 10
        } else {
            // The disc's name becomes the map key, and the paired keyable holds 0.0f, the same
            // value FloatParamUpdater pairs with its key.
            name = hueDisc.name
            defaultValue = KeyableUserParameterValue(0.0f)
            s2 = ""
            i2 = 4
        }
        var i3 = 0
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
            i2 += 10
            entryLens = null
            s1 = s2
        } else {
            val type = paramLens!!.getType().arguments[0].type!!
            // MapKeyLens receives the SceneElement class, the first type argument of the parameter
            // lens's type, the parameter lens itself, and the name and 0.0f keyable from the pair.
            entryLens = MapKeyLens(SceneElement::class, type, paramLens, pair!!.first, pair.second)
            i2 += 15
        }
        var property: Vec3ValueProperty?
        if (i2 != 0) {
            property = Vec3ValueProperty
        } else {
            i3 = i2 + 5
            property = null
            entryLens = null
            s = s1
        }
        if (Integer.parseInt(s) != 0) {
            i3 += 11
            property = null
        } else {
            i3 += 4
        }
        if (i3 != 0) {
            // Vec3ValueProperty is chained after the entry lens, so the focus passed to the copier
            // is a Keyable<Vector3D>.
            propertyLens = PropertyPath(SceneElement::class, property!!.returnType, entryLens, property)
        }
        // The copier is created per call, so the scene and element it passes on are the ones being
        // modified.
        return propertyLens!!.modify(element, Vec3ValueCopier(scene, element, binder, vector)) as SceneElement?
    }
}
