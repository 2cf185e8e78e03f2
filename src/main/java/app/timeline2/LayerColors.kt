/*
 * Gives each scene element two timeline bar colours. Each element type maps to a base ColorRange,
 * built by colorRangeOf from two strings returned by StringCipher. Shapes with a live shape id use
 * initialRange instead. animateRange picks two points inside that base from the element id, and
 * halfBlend narrows them, so elements of one type get varied but related colours. An exception
 * anywhere in this chain makes layerColors return null, and tagColors then falls back to the
 * type's base range.
 */
package app.timeline2

import android.graphics.Color
import app.util2.StringUtils
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.plus
import com.prinovo.app.motion.scene.times
import com.bumptech.glide.load.resource.bitmap.Uwe.PPRyfVxkXoBZ
import codec.StringCodec
import cipher.StringCipher

/**
 * Lazy, so the strings are parsed once on first use. If the initializer throws, nothing is cached
 * and the next access runs it again.
 */
private val initialRange: ColorRange by lazy {
    val seed = StringCodec.seed()
    val start = StringCodec.decode(if (seed * 2 % seed != 0) StringCodec.decode("", 116) else "", 96)
    val endSeed = StringCodec.seed()
    colorRangeOf(start, StringCodec.decode(if (endSeed * 5 % endSeed == 0) "" else StringCodec.decode("", 46), -94))
}

/**
 * initialRange is used only when the element is a Shape and liveShape.id is non-null. The catch
 * turns parse failures from either base into null.
 */
fun SceneElement.layerColors() : ColorRange ?= try{
    val basepoint = if (type == SceneElementType.Shape && liveShape.id != null) initialRange else type.layerColors()
    basepoint.animateRange(id)
} catch (e: Exception) {
    null
}


// keeps the start color and uses the midpoint of the range as the second color
fun ColorRange.halfBlend() : ColorRange {
    // The new range runs from fraction 0 to fraction 0.5 of the original.
    val p1 = start * 0.5f + end * 0.5f
    return ColorRange(start, p1)
}


// picks two points inside the range from the id and blends them
fun ColorRange.animateRange(id : Long) : ColorRange? = try {
    // Kotlin's remainder keeps the sign of id * 191, so hue can be negative and place start
    // outside the base range. Example: id = 3 gives 573 % 7 = 6, so hue = 6/7 ≈ 0.857.
    val hue = (id * 191 % 7) / 7f
    val start = this.start * (1f - hue) + this.end * hue

    // Same scheme with 31 buckets: id = 3 gives 2319 % 31 = 25, so hue2 = 25/31 ≈ 0.806.
    val hue2 = (id * 773 % 31) / 31f
    val end = this.start * (1f - hue2) + this.end * hue2
    // halfBlend keeps start and moves end to the midpoint. For id = 3, the final end sits about
    // (0.857 + 0.806) / 2 ≈ 0.832 of the way along the base range.
    ColorRange(start, end).halfBlend()
} catch (e: Exception) {
    null
}

// builds a color range from two hex color strings, forcing full opacity
fun colorRangeOf(start : String, end : String ) : ColorRange {
    // Setting the top byte forces alpha to 255, so a six-digit colour becomes opaque and alpha
    // below is always 1f. Anything parseHexInt throws goes to the caller.
    val x1 = StringUtils.parseHexInt(start) or 0xFF000000.toInt()

    // Each channel is scaled to 0..1. Example: 0xFF3366CC gives red 0.2, green 0.4, blue 0.8 and
    // alpha 1.0.
    val s1 = SolidColor(Color.red(x1) / 255f, Color.green(x1) / 255f, Color.blue(x1) / 255f, Color.alpha(x1) / 255f)

    val x2 = StringUtils.parseHexInt(end) or 0xFF000000.toInt()

    val s2 = SolidColor(Color.red(x2) / 255f, Color.green(x2) / 255f, Color.blue(x2) / 255f, Color.alpha(x2) / 255f)

    return ColorRange(s1,s2)
}

// base color range for each element type
fun SceneElementType.layerColors() : ColorRange = when(this) {
    // Every branch follows the same pattern: a start string and an end string are passed to
    // colorRangeOf. A malformed string therefore throws out of this function rather than yielding
    // a value.
    SceneElementType.Shape -> {
        // Integer.parseInt("0") is 0, so skip is false and the literal key after it is the one
        // passed.
        val skip = Integer.parseInt("0") != 0
        val seed = if (skip) 1 else StringCipher.seed()
        val start = StringCipher.decode(if (skip) 1 else 35, if (seed * 4 % seed != 0) StringCipher.decode(91, "") else "")
        val endKey = if (Integer.parseInt("0") != 0) 1 else 3
        val endSeed = StringCipher.seed()
        colorRangeOf(start, StringCipher.decode(endKey, if (endSeed * 2 % endSeed != 0) StringCodec.decode("", 20) else ""))
    }
    SceneElementType.Drawing -> {
        val skip = Integer.parseInt("0") != 0
        val seed = if (skip) 1 else StringCipher.seed()
        val start = StringCipher.decode(if (skip) 1 else 85, if (seed * 4 % seed != 0) StringCodec.decode("", 101) else "")
        val endKey = if (Integer.parseInt("0") != 0) 1 else 495
        val endSeed = StringCipher.seed()
        colorRangeOf(start, StringCipher.decode(endKey, if (endSeed * 5 % endSeed == 0) PPRyfVxkXoBZ.oFNqIc else StringCipher.decode(24, "")))
    }
    SceneElementType.Scene -> {
        val skip = Integer.parseInt("0") != 0
        val seed = if (skip) 1 else StringCipher.seed()
        val start = StringCipher.decode(if (skip) 1 else 114, if (seed * 2 % seed != 0) StringCodec.decode("", 53) else "")
        val endKey = if (Integer.parseInt("0") != 0) 1 else -36
        val endSeed = StringCipher.seed()
        colorRangeOf(start, StringCipher.decode(endKey, if (endSeed * 4 % endSeed == 0) "" else StringCipher.decode(71, "")))
    }
    SceneElementType.Text -> {
        val skip = Integer.parseInt("0") != 0
        val seed = if (skip) 1 else StringCipher.seed()
        val start = StringCipher.decode(if (skip) 1 else 4, if (seed * 2 % seed != 0) StringCodec.decode("", 32) else "")
        val endKey = if (Integer.parseInt("0") != 0) 1 else 1911
        val endSeed = StringCipher.seed()
        colorRangeOf(start, StringCipher.decode(endKey, if (endSeed * 4 % endSeed == 0) "" else StringCipher.decode(39, "")))
    }
    SceneElementType.Audio -> {
        val skip = Integer.parseInt("0") != 0
        val seed = if (skip) 1 else StringCipher.seed()
        val start = StringCipher.decode(if (skip) 1 else 101, if (seed * 3 % seed == 0) "" else StringCodec.decode("", 1))
        val endKey = if (Integer.parseInt("0") != 0) 1 else 21
        val endSeed = StringCipher.seed()
        colorRangeOf(start, StringCipher.decode(endKey, if (endSeed * 5 % endSeed == 0) "" else StringCodec.decode("", 36)))
    }
    SceneElementType.Camera -> {
        val skip = Integer.parseInt("0") != 0
        val seed = if (skip) 1 else StringCipher.seed()
        val start = StringCipher.decode(if (skip) 1 else 146, if (seed * 2 % seed == 0) "" else StringCodec.decode("", 54))
        val endKey = if (Integer.parseInt("0") != 0) 1 else -22
        val endSeed = StringCipher.seed()
        colorRangeOf(start, StringCipher.decode(endKey, if (endSeed * 5 % endSeed == 0) "" else StringCipher.decode(43, "")))
    }
    SceneElementType.NullObject -> {
        val skip = Integer.parseInt("0") != 0
        val seed = if (skip) 1 else StringCipher.seed()
        val start = StringCipher.decode(if (skip) 1 else 493, if (seed * 2 % seed == 0) "" else StringCipher.decode(74, ""))
        val endKey = if (Integer.parseInt("0") != 0) 1 else -53
        val endSeed = StringCipher.seed()
        colorRangeOf(start, StringCipher.decode(endKey, if (endSeed * 4 % endSeed == 0) "" else StringCipher.decode(99, "")))
    }
}

/**
 * The colours of the layer's timeline bar: its own range, else its type's. The ranges are kept as
 * hidden texts; where they can't be read, the bar keeps its plain default ([DEFAULT_LAYER_COLORS]).
 */
val SceneElement.tagColors: ColorRange get() = layerColors() ?: try { type.layerColors() } catch (e: NumberFormatException) { DEFAULT_LAYER_COLORS }

/**
 * Used only when the type's base range throws NumberFormatException. Any other exception from
 * type.layerColors propagates out of tagColors.
 */
val DEFAULT_LAYER_COLORS = ColorRange(SolidColor.BLUE, SolidColor.LIGHT_GRAY)
