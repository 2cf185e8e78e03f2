/*
 * Exposes KeyableVisualEffectRef's parameters property; it refers to the same property as
 * VisualEffectParamsLens.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

val VisualEffectRefParamsLens = KeyableVisualEffectRef::parameters
