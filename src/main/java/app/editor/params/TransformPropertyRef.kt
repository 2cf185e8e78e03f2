/*
 * Typed property reference that reads a SceneElement's transform as a KeyableTransform.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableTransform
import com.prinovo.app.motion.scene.SceneElement
import kotlin.reflect.KProperty1

internal val TransformPropertyRef: KProperty1<SceneElement, KeyableTransform> = SceneElement::transform
