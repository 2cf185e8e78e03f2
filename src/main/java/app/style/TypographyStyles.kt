/*
 * Builds one fixed set of Compose text styles and exposes it as a TextStyleSet. Four private
 * helpers differ only in the FontWeight they set: Bold, Medium, SemiBold or Normal. Each helper
 * makes a TextStyle from size, line height, letter spacing and font style, then attaches a font
 * family through withFontFamily. Styles that name a family use FontFamilies.secondaryFamily, and
 * the rest take the helper's default family. The set is built once, on first access to the object,
 * and ThemeHolder reads from it.
 */
package app.style

import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle

object TypographyStyles {

    /** Convenience accessor that carries the actual text style configuration. */
    val styles: TextStyleSet = run {
        // Worked example: bold 24sp text on 30sp lines with 0sp letter spacing and Normal style.
        // secondaryFamily has a Bold font, so no weight substitution happens.
        val displayLargeStyle = boldStyle(
            fontSize = 24.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 30.sp
        )
        // The line height equals the font size (10sp on 10sp), so lines get no extra leading.
        val displaySmallStyle = mediumStyle(
            fontSize = 10.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 10.sp
        )

        val headlineXsmallStyle = mediumStyle(
            fontSize = 12.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 16.sp
        )
        val headlineSmallStyle = mediumStyle(
            fontSize = 16.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 20.sp
        )
        val headlineNormalStyle = mediumStyle(
            fontSize = 18.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 24.sp
        )

        // These reuse the 16/20 and 18/24 size pairs of the Medium headlines above, but at Normal
        // weight, so only the weight tells the pairs apart.
        val headlineMediumStyle = regularStyle(
            fontSize = 16.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 20.sp
        )
        val headlineLargeStyle = regularStyle(
            fontSize = 18.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 24.sp
        )
        val headlineSmalishStyle = boldStyle(
            fontSize = 14.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 16.sp
        )
        val headlineMediumishStyle = regularStyle(
            fontSize = 14.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 20.sp
        )

        // A fractional line height such as 10.67sp is kept as given, since sp values are Float.
        val bodyXsmallStyle = boldStyle(
            fontSize = 8.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 10.67.sp
        )
        val bodySmallStyle = boldStyle(
            fontSize = 10.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 12.sp
        )
        val bodySmallishStyle = boldStyle(
            fontSize = 15.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 12.sp
        )
        val bodyMediumStyle = boldStyle(
            fontSize = 12.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 16.sp
        )
        val bodyLargeStyle = boldStyle(
            fontSize = 16.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 20.sp
        )
        val bodyXLargeStyle = boldStyle(
            fontSize = 18.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 24.sp
        )
        val bodyXXLargeStyle = boldStyle(
            fontSize = 20.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 26.sp
        )

        // This is the last style that names a family. titleMedium and every label style below rely
        // on the helper's default fontFamily.
        val titleLargeStyle = boldStyle(
            fontSize = 28.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 32.sp
        )
        val titleSmallStyle = regularStyle(
            fontSize = 12.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 16.sp
        )
        val titleMediumStyle = boldStyle(
            fontSize = 28.sp
            , lineHeight = 36.sp
        )
        val titleLargishStyle = boldStyle(
            fontSize = 30.sp
            , lineHeight = 36.sp
        )
        // Letter spacing is set only where passed, as the 1sp here. Elsewhere the helpers apply
        // 0.sp, which is a specified value: merged over another style, it overrides that style's
        // spacing instead of inheriting it.
        val titleXXLargeStyle = boldStyle(
            fontSize = 36.sp
            , lineHeight = 40.sp
            , letterSpacing = 1.sp
        )
        val titleXXXLargeStyle = boldStyle(
            fontSize = 56.sp
            , lineHeight = 64.sp
        )

        val labelSmallStyle = mediumStyle(
            fontSize = 10.sp
            , lineHeight = 12.sp
        )
        val labelMediumishStyle = mediumStyle(
            fontSize = 13.sp
            , lineHeight = 18.sp
        )
        val labelMediumStyle = mediumStyle(
            fontSize = 14.sp
            , lineHeight = 16.sp
        )
        val labelLargeishStyle = mediumStyle(
            fontSize = 17.sp
            , lineHeight = 22.sp
        )
        val labelLargeStyle = mediumStyle(
            fontSize = 18.sp
            , lineHeight = 24.sp
            , letterSpacing = 0.5.sp
        )
        val labelXSmallStyle = regularStyle(
            fontSize = 14.sp
            , lineHeight = 16.sp
        )
        val labelXXSmallStyle = regularStyle(
            fontSize = 11.sp
            , lineHeight = 14.sp
        )
        // semiBoldStyle gives FontWeight.SemiBold (600). These three labels also add 0.5sp
        // tracking and share a 14/16, 16/24 and 18/24 size ladder.
        val labelXXMediumStyle = semiBoldStyle(
            fontSize = 14.sp
            , lineHeight = 16.sp
            , letterSpacing = 0.5.sp
        )
        val labelXXXMediumStyle = semiBoldStyle(
            fontSize = 16.sp
            , lineHeight = 24.sp
            , letterSpacing = 0.5.sp
        )
        val labelXXXXMediumStyle = semiBoldStyle(
            fontSize = 18.sp
            , lineHeight = 24.sp
            , letterSpacing = 0.5.sp
        )
        val labelXXXLargeStyle = regularStyle(
            fontSize = 14.sp
            , lineHeight = 20.sp
            , letterSpacing = 0.25.sp
        )
        val labelXXXXLargeStyle = regularStyle(
            fontSize = 24.sp
            , lineHeight = 32.sp
        )
        val labelXXXXXLargeStyle = mediumStyle(
            fontSize = 14.sp
            , lineHeight = 20.sp
            , letterSpacing = 0.1.sp
        )
        val labelXXXXXXLargeStyle = semiBoldStyle(
            fontSize = 16.sp
            , lineHeight = 20.sp
        )

        // The arguments are positional, so each style fills the TextStyleSet parameter at the same
        // position. The order differs from the declaration order above, so moving an entry
        // reassigns which slot gets which style. Each of the 36 styles declared above is passed
        // exactly once.
        TextStyleSet(
            displayLargeStyle
            , headlineXsmallStyle
            , headlineMediumStyle
            , bodyXLargeStyle
            , titleLargeStyle
            , headlineLargeStyle
            , bodyXXLargeStyle
            , headlineSmalishStyle
            , headlineMediumishStyle
            , bodyLargeStyle
            , titleSmallStyle
            , displaySmallStyle
            , headlineSmallStyle
            , headlineNormalStyle
            , bodyXsmallStyle
            , bodyMediumStyle
            , labelXXXXXXLargeStyle
            , bodySmallStyle
            , bodySmallishStyle
            , titleMediumStyle
            , titleLargishStyle
            , titleXXLargeStyle
            , titleXXXLargeStyle
            , labelSmallStyle
            , labelMediumishStyle
            , labelMediumStyle
            , labelLargeishStyle
            , labelLargeStyle
            , labelXSmallStyle
            , labelXXSmallStyle
            , labelXXMediumStyle
            , labelXXXMediumStyle
            , labelXXXXMediumStyle
            , labelXXXLargeStyle
            , labelXXXXLargeStyle
            , labelXXXXXLargeStyle
        )
    }

    /**
     * Default family parameter for the four helpers when a call gives no fontFamily.
     */
    private val defaultFamily: FontFamily = FontFamily.Default

    /**
     * Bold helper (weight 700). All four helpers share one parameter list and its defaults, so a
     * call can change weight by changing only the helper name.
     */
    private fun boldStyle(
        fontSize: TextUnit
        , fontFamily: FontFamily = defaultFamily
        , lineHeight: TextUnit = TextUnit.Unspecified
        , letterSpacing: TextUnit = 0.sp
        , fontStyle: FontStyle = FontStyle.Normal
    ): TextStyle = TextStyle(
        fontSize = fontSize
        , fontWeight = FontWeight.Bold
        , fontStyle = fontStyle
        , letterSpacing = letterSpacing
        , lineHeight = lineHeight
    ).withFontFamily(fontFamily)

    /**
     * Medium helper (weight 500); otherwise the same as boldStyle.
     */
    private fun mediumStyle(
        fontSize: TextUnit
        , fontFamily: FontFamily = defaultFamily
        , lineHeight: TextUnit = TextUnit.Unspecified
        , letterSpacing: TextUnit = 0.sp
        , fontStyle: FontStyle = FontStyle.Normal
    ): TextStyle = TextStyle(
        fontSize = fontSize
        , fontWeight = FontWeight.Medium
        , fontStyle = fontStyle
        , letterSpacing = letterSpacing
        , lineHeight = lineHeight
    ).withFontFamily(fontFamily)

    /**
     * SemiBold helper (weight 600).
     */
    private fun semiBoldStyle(
        fontSize: TextUnit
        , fontFamily: FontFamily = defaultFamily
        , lineHeight: TextUnit = TextUnit.Unspecified
        , letterSpacing: TextUnit = 0.sp
        , fontStyle: FontStyle = FontStyle.Normal
    ): TextStyle = TextStyle(
        fontSize = fontSize
        , fontWeight = FontWeight.SemiBold
        , fontStyle = fontStyle
        , letterSpacing = letterSpacing
        , lineHeight = lineHeight
    ).withFontFamily(fontFamily)

    /**
     * FontWeight.Normal helper (weight 400), named regular.
     */
    private fun regularStyle(
        fontSize: TextUnit
        , fontFamily: FontFamily = defaultFamily
        , lineHeight: TextUnit = TextUnit.Unspecified
        , letterSpacing: TextUnit = 0.sp
        , fontStyle: FontStyle = FontStyle.Normal
    ): TextStyle = TextStyle(
        fontSize = fontSize
        , fontWeight = FontWeight.Normal
        , fontStyle = fontStyle
        , letterSpacing = letterSpacing
        , lineHeight = lineHeight
    ).withFontFamily(fontFamily)

    /**
     * Applies fontFamily only when the style has none. The helpers build their TextStyle without a
     * family, so for them the copy branch runs and sets the passed family. A style that already
     * has a family comes back unchanged.
     */
    private fun TextStyle.withFontFamily(fontFamily: FontFamily): TextStyle =
        if (this.fontFamily != null) this else copy(fontFamily = fontFamily)

}
