/*
 * Private property reference that reads the parameters of a keyable visual effect reference.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

private val EffectParamsLens = KeyableVisualEffectRef::parameters
