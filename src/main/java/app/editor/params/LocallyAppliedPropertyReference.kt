/*
 * Property reference to KeyableVisualEffectRef.locallyApplied; ApplyLensToElement passes it and
 * its returnType to PropertyImpl.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

internal val locallyAppliedProperty = KeyableVisualEffectRef::locallyApplied
