package app.editor.params

import app.lens.Lens
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.animators.AnimatorOf

/** A value that a panel's keyframe button keys: its kind, where it sits in the layer, and the timeline rows it shows in. */
data class AnimatableProperty(val animatorOf: AnimatorOf, val lens: Lens<SceneElement, out Keyable<*>>, val itemIds: Set<Long>)
