/*
 * Exposes KeyableVisualEffectRef's parameters property; it refers to the same property as
 * VisualEffectRefParamsLens.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

val VisualEffectParamsLens = KeyableVisualEffectRef::parameters
