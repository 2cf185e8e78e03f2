/*
 * Pairs an element with its id; title defaults to the element's label.
 */
package scene.element

import com.prinovo.app.motion.scene.SceneElement

data class SceneElementRef(
    val elementId: String,
    val element: SceneElement,
    val title: String = element.label
)
