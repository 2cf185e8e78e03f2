/*
 * A function object that maps a scene element to its id as text, for any place expecting a
 * (SceneElement) -> CharSequence.
 */
package app.element

import com.prinovo.app.motion.scene.SceneElement

object ElementIdMapper : (SceneElement) -> CharSequence {
    override fun invoke(element: SceneElement): CharSequence = element.id.toString()
}
