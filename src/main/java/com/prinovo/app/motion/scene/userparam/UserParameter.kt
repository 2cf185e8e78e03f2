package com.prinovo.app.motion.scene.userparam

import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D

/** How a slider's stored value is shown: PERCENT shows 0..1 as 0..100. */
enum class SliderType { PLAIN, PERCENT }

/** What a point parameter locates: a place on the layer, or a size. */
enum class PointType { LAYER, SIZE }

enum class XYZType { Translate3D, Scale3D, Rotate3D }

/** Where a texture parameter takes its pixels from. */
enum class TextureSrcType { CONTENT, BUFFER, COMPOSITION, IMAGE }

/** One entry of a selector: the [value] stored when [label] is chosen. */
data class ChoiceInfo(val value: Int, val label: String)

/**
 * A setting that an effect or live shape offers the user, with its range and default.
 * [name] keys its value in a parameter map; [label] is shown.
 */
sealed class UserParameter(val name: String, val label: String, val locked: Boolean) {

    class Slider(
        name: String, label: String, locked: Boolean = false,
        min: Float, max: Float, default: Float,
        val sliderType: SliderType = SliderType.PLAIN,
    ) : UserParameter(name, label, locked) {
        val minValue = min
        val maxValue = max
        val defaultValue = default
    }

    /** A number typed or dragged; shown multiplied by [multiplier]. */
    class Spinner(
        name: String, label: String, locked: Boolean = false,
        min: Float, max: Float, default: Float,
        val multiplier: Float = 1f,
        val sliderType: SliderType = SliderType.PLAIN,
    ) : UserParameter(name, label, locked) {
        val minValue = min
        val maxValue = max
        val defaultValue = default
    }

    class FloatValue(name: String, label: String, locked: Boolean = false, default: Float = 0f) : UserParameter(name, label, locked) {
        val defaultValue = default
    }

    /** An angle in degrees. */
    class Angle(name: String, label: String, locked: Boolean = false, min: Float, max: Float, default: Float) : UserParameter(name, label, locked) {
        val minValue = min
        val maxValue = max
        val defaultValue = default
    }

    class Switch(name: String, label: String, locked: Boolean = false, default: Boolean = false) : UserParameter(name, label, locked) {
        val defaultValue = default
    }

    class Point(
        name: String, label: String, locked: Boolean = false,
        min: Vector2D, max: Vector2D, default: Vector2D,
        val pointType: PointType = PointType.LAYER,
        val step: Float = 0f,
    ) : UserParameter(name, label, locked) {
        val minOffset = min
        val maxOffset = max
        val defaultValue = default
    }

    class XYZ(
        name: String, label: String, locked: Boolean = false,
        min: Vector3D, max: Vector3D, default: Vector3D,
        val xyzType: XYZType = XYZType.Translate3D,
    ) : UserParameter(name, label, locked) {
        val minOffset = min
        val maxOffset = max
        val defaultValue = default
    }

    class Orientation(name: String, label: String, locked: Boolean = false, default: Quaternion = Quaternion.IDENTITY) : UserParameter(name, label, locked) {
        val defaultValue = default
    }

    class Color(name: String, label: String, locked: Boolean = false, default: SolidColor = SolidColor.WHITE) : UserParameter(name, label, locked) {
        val defaultValue = default
    }

    /** A colour picked on a hue wheel, kept as a vector (hue, strength, value). */
    class HueDisc(name: String, label: String, locked: Boolean = false, default: Vector3D = Vector3D.ZERO) : UserParameter(name, label, locked) {
        val defaultValue = default
    }

    /** A hue picked on a ring, kept as a number. */
    class HueRing(name: String, label: String, locked: Boolean = false, default: Float = 0f) : UserParameter(name, label, locked) {
        val defaultValue = default
    }

    class Selector(name: String, label: String, locked: Boolean = false, val choices: List<ChoiceInfo>, val defaultChoice: Int = 0) : UserParameter(name, label, locked)

    class Texture(name: String, label: String, locked: Boolean = false, val srcType: TextureSrcType = TextureSrcType.CONTENT, val src: String? = null) : UserParameter(name, label, locked)
}

/** The stored form of a slider value entered as shown: PERCENT divides by 100. */
fun calcSliderTypeValueForSaving(sliderType: SliderType, value: Float): Float = when (sliderType) {
    SliderType.PERCENT -> value / 100f
    SliderType.PLAIN -> value
}

/** The shown form of a stored slider value: PERCENT multiplies by 100. */
fun calcSliderTypeValueForViewing(sliderType: SliderType, value: Float): Float = when (sliderType) {
    SliderType.PERCENT -> value * 100f
    SliderType.PLAIN -> value
}

/** A stored slider value as shown: PERCENT as a whole percentage, PLAIN with two decimals. */
fun SliderType.format(value: Float): String = when (this) {
    SliderType.PERCENT -> "${Math.round(calcSliderTypeValueForViewing(this, value))}%"
    SliderType.PLAIN -> String.format(java.util.Locale.US, "%.2f", value)
}
