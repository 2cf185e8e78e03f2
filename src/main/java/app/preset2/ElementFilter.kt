/*
 * A single-method predicate that tells whether a given scene element matches.
 */
package app.preset2

import com.prinovo.app.motion.scene.SceneElement

interface ElementFilter {
  fun matches(element: SceneElement): Boolean
}
