/*
 * Holds five colors for a paywall screen and gives them value equality: equals and hashCode both
 * use every constructor property in the same order, including the private secondary content color.
 * toString builds text by interleaving decoded labels with each color and ends with ')'.
 */
package app.paywall2

import shared.strings.StringConstants
import androidx.compose.ui.graphics.Color
import util.StringDecoder

class PaywallPalette(
   val baseBackground:                 Color,
   val baseMainContent:                Color,
   private val baseSecondaryContent:   Color,
   val paywallMainBackground:          Color,
   val paywallMainContent:             Color,
)
{
    /**
     * Two palettes are equal only when all five colors match, so palettes that differ only in the
     * private color are unequal.
     */
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is PaywallPalette) return false
        if (baseBackground        != other.baseBackground       ) return false
        if (baseMainContent       != other.baseMainContent      ) return false
        if (baseSecondaryContent  != other.baseSecondaryContent ) return false
        if (paywallMainBackground != other.paywallMainBackground) return false
        if (paywallMainContent    != other.paywallMainContent   ) return false
        return true
    }

    override fun hashCode(): Int
    {
        // Combines the same five colors that equals compares, with multiplier 31, so hash codes
        // stay consistent with equals.
        var result = baseBackground.hashCode()
        result = 31 * result + baseMainContent.hashCode()
        result = 31 * result + baseSecondaryContent.hashCode()
        result = 31 * result + paywallMainBackground.hashCode()
        result = 31 * result + paywallMainContent.hashCode()
        return result
    }

    override fun toString(): String
    {
        // Field labels are stored encoded and decoded on each call
        return buildString{
            append(StringDecoder.decode("N|xu{`Vy{wki3~|mzB`ahcwirfm7", 15))
            append(baseBackground)
            // This label comes from a shared constant instead of an inline literal, and is decoded
            // with 9 as the second argument.
            append(StringDecoder.decode(StringConstants.encodedText, 9))
            append(baseMainContent)
            append(StringDecoder.decode("49xzoxMz#.,'%7?\u0004''>.\"9s", 56))
            append(baseSecondaryContent)
            append(StringDecoder.decode("w|-?&7 ./\t\$/)\n() +?!:>5o", 1755))
            append(paywallMainBackground)
            append(StringDecoder.decode("?4ewnoxvwQ|wqCnlwakr:", 19))
            append(paywallMainContent)
            append(')')
        }
    }
}
