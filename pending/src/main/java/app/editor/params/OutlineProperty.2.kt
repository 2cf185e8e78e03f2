/*
 * Exposes a property reference to a scene element's outline.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement

internal val OutlineProperty = SceneElement::outline
