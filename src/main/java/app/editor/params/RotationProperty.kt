package app.editor.params

import com.prinovo.app.motion.scene.KeyableTransform

// Property reference for rotation
internal val rotationProperty = KeyableTransform::rotation
