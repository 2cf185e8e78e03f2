package com.prinovo.app.motion.scene.animators

import android.content.Context
import androidx.annotation.StringRes
import com.prinovo.app.motion.R
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties

/**
 * One kind of animator as the editor offers it: its class, the kinds of value it can drive
 * ([categories]), its name and its settings ([parameters]); [makeInstance] makes one with the
 * default settings.
 */
class AnimatorInfo<T : Any>(
    val animatorClass: KClass<out Animator<T>>,
    val categories: Set<AnimatorOf>,
    @StringRes private val label: Int,
    val parameters: List<AnimatorParamInfo>,
    private val factory: () -> Animator<T>,
) {
    fun getLabel(context: Context): String = context.getString(label)

    fun makeInstance(): Animator<T> = factory()
}

/** One setting of an animator: [id] names the animator's property, [control] how it is set. */
class AnimatorParamInfo(val id: String, @StringRes private val label: Int, val control: UIControl) {
    fun getLabel(context: Context): String = context.getString(label)
}

/** How an animator setting is shown: a slider from [Slider.min] to [Slider.max] in [Slider.steps] steps, or a switch. */
sealed class UIControl {
    class Slider(val min: Double, val max: Double, val steps: Int) : UIControl()
    object Switch : UIControl()
}

/** Every animator that the editor offers. The sources hold no animator class, so the catalogue is empty. */
val ALL_ANIMATORS: List<AnimatorInfo<*>> = emptyList()

/** The catalogue's entry for this animator's class. */
val Animator<*>.info: AnimatorInfo<*> get() = ALL_ANIMATORS.single { it.animatorClass == this::class }

/** The icon of the kind of value an animator drives. */
val AnimatorOf.iconResource: Int
    @JvmName("iconOf") get() = when (this) {
        AnimatorOf.Location -> R.drawable.ic_motionmoving
        AnimatorOf.Rotate -> R.drawable.ic_motionrotating
        AnimatorOf.Scale, AnimatorOf.Gain -> R.drawable.ic_motionscale
        AnimatorOf.Skew -> R.drawable.ic_motionskewing
        AnimatorOf.Pivot, AnimatorOf.Color -> R.drawable.ic_motionpivot
    }

fun AnimatorOf.getIconResource(): Int = iconResource

/** The animator's value of the setting [param], read from its property of that name. */
fun getDoubleParam(param: AnimatorParamInfo, animator: Animator<*>): Double =
    (animator::class.memberProperties.single { it.name == param.id }.getter.call(animator) as Number).toDouble()
