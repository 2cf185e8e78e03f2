/*
 * Holds a two-color gradient definition with stock linear, sweep and radial presets, and converts
 * it to and from XML. gradientFillFromXml reads the attributes of a "gradient" start tag,
 * substituting defaults for any that are missing. It then passes over the element's contents.
 * serialize writes the same attributes under a caller-chosen tag, but only when the fill differs
 * from the given default.
 */
package com.prinovo.app.motion.scene

import android.graphics.Color
import app.util2.findEnumByName
import util.parseHexInt
import app.util2.skipSubtree
import java.util.Locale
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlSerializer

/**
 * Gradient fill definition with a start and an end color.
 *
 * @param type Gradient type (Linear, Radial, Sweep)
 * @param startColor Starting color (at gradient start point)
 * @param endColor Ending color (at gradient end point)
 * @param startLocation Start point of the gradient
 * @param endLocation End point of the gradient
 */
data class GradientFill(
    val type: GradientType,
    val startColor: SolidColor,
    val endColor: SolidColor,
    val startLocation: Vector2D,
    val endLocation: Vector2D
) {
    companion object {
        val DEFAULT = GradientFill(
            type = GradientType.LINEAR,
            startColor = SolidColor.BLACK,
            endColor = SolidColor.WHITE,
            startLocation = Vector2D.ZERO,
            endLocation = Vector2D.ONE
        )
        
        /**
         * Sweep and radial presets start at the center (0.5, 0.5) rather than at ZERO like the
         * linear DEFAULT.
         */
        val DEFAULT_SWEEP = GradientFill(
            type = GradientType.SWEEP,
            startColor = SolidColor.BLACK,
            endColor = SolidColor.WHITE,
            startLocation = Vector2D(0.5f, 0.5f),
            endLocation = Vector2D.ONE
        )
        
        val DEFAULT_RADIAL = GradientFill(
            type = GradientType.RADIAL,
            startColor = SolidColor.BLACK,
            endColor = SolidColor.WHITE,
            startLocation = Vector2D(0.5f, 0.5f),
            endLocation = Vector2D.ONE
        )
    }
}

public fun gradientFillFromXml(ns: String?, parser: XmlPullParser): GradientFill {
    parser.require(XmlPullParser.START_TAG, ns, "gradient")
    // The serializer writes the type name in lowercase, so it is uppercased here before matching.
    // If the attribute is missing, the type is LINEAR.
    val type = parser.getAttributeValue(ns, "type")?.let { st -> GradientType.values().findEnumByName(st.uppercase(Locale.ENGLISH)) } ?: GradientType.LINEAR
    val startColor = parser.getAttributeValue(ns, "startColor")?.let { st ->
        val color = st.parseHexInt()
        // Each ARGB channel byte becomes a fraction of 255. For example, 0x80FF0000 gives red 1.0,
        // green 0, blue 0 and alpha 128/255 ≈ 0.502.
        SolidColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f)
    } ?: SolidColor.BLACK
    val endColor = parser.getAttributeValue(ns, "endColor")?.let { st ->
        val color = st.parseHexInt()
        SolidColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f)
    } ?: SolidColor.WHITE
    // If the point text does not convert to a vector, the null result falls back to the same
    // default as a missing attribute.
    val start = parser.getAttributeValue(ns, "start")?.toVector2DOrNull() ?: Vector2D.ZERO
    val end = parser.getAttributeValue(ns, "end")?.toVector2DOrNull() ?: Vector2D.ONE
    // Any child content of the gradient element is passed over, since only attributes carry data.
    parser.skipSubtree()
    return GradientFill(type, startColor, endColor, start, end)
}

public fun GradientFill.serialize(
    default: GradientFill,
    namespace: String?,
    serializer: XmlSerializer,
    tag: String
) {
    // Nothing is written when the fill matches the default
    if (this == default) return
    serializer.startTag(namespace, tag)
    serializer.attribute(namespace, "type", type.name.lowercase(Locale.ENGLISH))
    // toHexString drops leading zeros, so padding keeps all eight digits. For example, 0x00FF0000
    // becomes "ff0000" and is written as "#00ff0000".
    serializer.attribute(namespace, "startColor", "#${Integer.toHexString(startColor.toInt()).padStart(8, '0')}")
    serializer.attribute(namespace, "endColor", "#${Integer.toHexString(endColor.toInt()).padStart(8, '0')}")
    serializer.attribute(namespace, "start", startLocation.toString())
    serializer.attribute(namespace, "end", endLocation.toString())
    serializer.endTag(namespace, tag)
}
