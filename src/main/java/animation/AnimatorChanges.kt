package animation

import com.prinovo.app.motion.scene.animators.Animator
import kotlin.reflect.full.primaryConstructor

/**
 * A copy of this animator with the settings in [changes] (by property name) replaced and the
 * others kept, made through its primary constructor.
 */
@Suppress("UNCHECKED_CAST")
fun Animator<Any>.withChanges(changes: Map<String, Float>): Animator<Any> {
    val constructor = this::class.primaryConstructor ?: return this
    val properties = this::class.members.associateBy { it.name }
    val args = constructor.parameters.associateWith { p ->
        val changed = changes[p.name]
        when {
            changed == null -> properties.getValue(p.name!!).call(this)
            p.type.classifier == Double::class -> changed.toDouble()
            p.type.classifier == Int::class -> changed.toInt()
            else -> changed
        }
    }
    return constructor.callBy(args) as Animator<Any>
}
