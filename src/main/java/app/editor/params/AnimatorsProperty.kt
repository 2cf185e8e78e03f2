package app.editor.params

import com.prinovo.app.motion.scene.Keyable

// Step from a Keyable to its list of animators
internal val AnimatorsProperty = Keyable<*>::animators
