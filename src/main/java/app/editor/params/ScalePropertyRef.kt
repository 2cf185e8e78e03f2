package app.editor.params

import com.prinovo.app.motion.scene.KeyableTransform
import kotlin.reflect.KProperty1

// Property reference to KeyableTransform.scale
val Scale: KProperty1<KeyableTransform, Any?> = KeyableTransform::scale
