package app.editor.params

import com.prinovo.app.motion.scene.SceneElement

/** Property reference to SceneElement.outline. */
internal val OutlineProperty = SceneElement::outline
