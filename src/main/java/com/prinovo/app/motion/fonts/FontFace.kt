/*
 * Turns a text descriptor into a FontFace by looking up families in FontRegistry, and toString
 * turns a FontFace back into text. parse takes the name between the first ':' and '?', reads
 * key=value parameters after '?', and picks a lookup by name. parseOrDefault falls back to the
 * registry's default font when parse's result yields no typeface. Equality and hashing both use
 * family and variant together.
 */
package com.prinovo.app.motion.fonts

import fontmodel.FontFamily
import fontmodel.FontSourceCustom
import fontmodel.FontSourceDefault
import fontmodel.FontVariant
import app.logging2.logDebug
import cipher.StringCipher
import util.StringDecoder

class FontFace(val family: FontFamily, val variant: FontVariant) {

    companion object FontFaceParser {

        fun parseOrDefault(string: String): FontFace {
            return parse(string)?.typeface ?: FontRegistry.getDefaultFont()
        }

        fun parse(string: String): TypefaceResult? {
            logDebug { "${StringCipher.decode(30, "")}$string${StringCipher.decode(87, "")}" }

            // If there is no ':' or no '?', the whole remaining string is kept, so "x:abc?w=1"
            // gives "abc".
            val name = string.substringAfter(':').substringBefore('?')

            // The "" default means a descriptor without '?' yields no parameters at all.
            val parameters = string.substringAfter(':').substringAfter('?', "")
                .split("")
                .mapNotNull {
                    val key = it.substringBefore('=').trim()
                    val value = it.substringAfter('=', "").trim()
                    // Pairs with a blank key or value are dropped, and toMap keeps the last value
                    // when a key repeats.
                    if (key.isNotBlank() && value.isNotBlank()) key to value else null
                }.toMap()

            val style = parameters[StringDecoder.decode("", 2679)]
            // Weight defaults to 400 when the parameter is absent or not an integer.
            val weight = parameters[StringDecoder.decode("", -36)]?.toIntOrNull() ?: 400
            // Italic holds only when the value parses to exactly 1.
            val italic = parameters[StringDecoder.decode("", 3)]?.toIntOrNull() == 1

            return when (name) {
                StringDecoder.decode("", 3717) -> TypefaceResult.ofMissingTypeface(style ?: string)
                // Custom fonts are matched by the family of their source
                StringDecoder.decode("", 3) ->
                    FontRegistry.getAllFamilies().find {
                        it.source is FontSourceCustom && (it.source as FontSourceCustom).family == style
                    }?.let { family ->
                        TypefaceResult.ofTypeface(FontFace(family, family.variants.first()))
                    } ?: TypefaceResult.ofMissingTypeface(style ?: string)
                // Other fonts are matched by family name, then by weight and italic, falling back to the first variant
                StringDecoder.decode("", 735), StringDecoder.decode("", 3591) -> {
                    val family = FontRegistry.getAllFamilies().find { it.name == style }
                    // An exact weight-and-italic match wins; for example, asking for weight 700
                    // italic when only 400 exists falls back to the 400 variant.
                    val variant = family?.variants?.find { it.weight == weight && it.italic == italic }
                        ?: family?.variants?.firstOrNull()
                    if (family != null && variant != null) {
                        TypefaceResult.ofTypeface(FontFace(family, variant))
                    } else {
                        TypefaceResult.ofMissingTypeface(
                            if (style != null) FontRegistry.formatFontName(style, weight, italic) else string
                        )
                    }
                }
                else -> TypefaceResult.ofMissingTypeface(string)
            }
        }

    }

    /**
     * Kept consistent with hashCode, which combines the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontFace) return false
        if (family != other.family) return false
        if (variant != other.variant) return false

        return true
    }

    override fun hashCode(): Int {
        var result = family.hashCode()
        result = 31 * result + variant.hashCode()
        return result
    }

    override fun toString(): String {
        // The when covers both source kinds, custom and default, with no else branch.
        return when(val source = family.source) {
            is FontSourceCustom -> buildString {
                append(StringDecoder.decode("", 225))
                append(source.family)
            }
            FontSourceDefault -> buildString {
                append(StringDecoder.decode("", 48))
                append(family.name)
                append(StringDecoder.decode("", 4))
                append(variant.weight)
                append(if (variant.italic) StringDecoder.decode("", 61) else "")
            }
        }
    }
}
