/*
 * Finds by reflection every property of SceneElement, and of its KeyableTransform through a path
 * lens, whose type is a Keyable, wraps each in a lens and keeps those keyed on the given element.
 */
package app.timeline2

import app.lens.Lens
import app.lens.PropertyLens
import app.lens.PropertyPath
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.KeyableTransform
import com.prinovo.app.motion.scene.SceneElement
import kotlin.reflect.KProperty1
import kotlin.reflect.full.isSubtypeOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.starProjectedType

/**
 * Star-projected so that the subtype checks below match a Keyable of any type argument.
 */
private val keyableType = Keyable::class.starProjectedType

/**
 * Lenses onto the keyed properties of [element], its own and its transform's: the keyframes that
 * the single-layer timeline edits while no parameter panel names its own.
 */
@Suppress("UNCHECKED_CAST")
fun keyedPropertyLenses(element: SceneElement?): List<Lens<SceneElement, Keyable<*>>> {
    // A null element yields no lenses.
    element ?: return emptyList()
    val own = SceneElement::class.memberProperties.filter { it.returnType.isSubtypeOf(keyableType) }
        .map { PropertyLens(SceneElement::class, it.returnType, it as KProperty1<SceneElement, Keyable<*>>) }
    val transform = PropertyLens(SceneElement::class, SceneElement::transform.returnType, SceneElement::transform)
    val inTransform = KeyableTransform::class.memberProperties.filter { it.returnType.isSubtypeOf(keyableType) }
        .map { PropertyPath(SceneElement::class, it.returnType, transform, it as KProperty1<KeyableTransform, Keyable<*>>) }
    // getOrNull lets a lens that reads nothing on this element drop out instead of failing.
    return (own + inTransform).filter { it.getOrNull(element)?.keyed == true }
}
