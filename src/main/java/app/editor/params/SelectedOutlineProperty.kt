package app.editor.params

import com.prinovo.app.motion.scene.SceneElement

internal val SelectedOutlineProperty = SceneElement::outline
