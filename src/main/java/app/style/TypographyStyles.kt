package app.style

import androidx.compose.ui.unit.sp
import Z3.YRm
import mS9.mVo
import mS9.rLs
import mS9.z9
import androidx.compose.ui.text.TextStyle

object TypographyStyles {

    /** Convenience accessor that carries the actual text style configuration. */
    val styles: TextStyleSet = run {
        val displayLargeStyle = regularStyle(
            fontSize = 24.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 30.sp
        )
        val displaySmallStyle = lightStyle(
            fontSize = 10.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 10.sp
        )

        val headlineXsmallStyle = lightStyle(
            fontSize = 12.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 16.sp
        )
        val headlineSmallStyle = lightStyle(
            fontSize = 16.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 20.sp
        )
        val headlineNormalStyle = lightStyle(
            fontSize = 18.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 24.sp
        )

        val headlineMediumStyle = boldStyle(
            fontSize = 16.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 20.sp
        )
        val headlineLargeStyle = boldStyle(
            fontSize = 18.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 24.sp
        )
        val headlineSmalishStyle = regularStyle(
            fontSize = 14.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 16.sp
        )
        val headlineMediumishStyle = boldStyle(
            fontSize = 14.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 20.sp
        )

        val bodyXsmallStyle = regularStyle(
            fontSize = 8.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 10.67.sp
        )
        val bodySmallStyle = regularStyle(
            fontSize = 10.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 12.sp
        )
        val bodySmallishStyle = regularStyle(
            fontSize = 15.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 12.sp
        )
        val bodyMediumStyle = regularStyle(
            fontSize = 12.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 16.sp
        )
        val bodyLargeStyle = regularStyle(
            fontSize = 16.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 20.sp
        )
        val bodyXLargeStyle = regularStyle(
            fontSize = 18.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 24.sp
        )
        val bodyXXLargeStyle = regularStyle(
            fontSize = 20.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 26.sp
        )

        val titleLargeStyle = regularStyle(
            fontSize = 28.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 32.sp
        )
        val titleSmallStyle = boldStyle(
            fontSize = 12.sp
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = 16.sp
        )
        val titleMediumStyle = regularStyle(
            fontSize = 28.sp
            , lineHeight = 36.sp
        )
        val titleLargishStyle = regularStyle(
            fontSize = 30.sp
            , lineHeight = 36.sp
        )
        val titleXXLargeStyle = regularStyle(
            fontSize = 36.sp
            , lineHeight = 40.sp
            , letterSpacing = 1.sp
        )
        val titleXXXLargeStyle = regularStyle(
            fontSize = 56.sp
            , lineHeight = 64.sp
        )

        val labelSmallStyle = lightStyle(
            fontSize = 10.sp
            , lineHeight = 12.sp
        )
        val labelMediumishStyle = lightStyle(
            fontSize = 13.sp
            , lineHeight = 18.sp
        )
        val labelMediumStyle = lightStyle(
            fontSize = 14.sp
            , lineHeight = 16.sp
        )
        val labelLargeishStyle = lightStyle(
            fontSize = 17.sp
            , lineHeight = 22.sp
        )
        val labelLargeStyle = lightStyle(
            fontSize = 18.sp
            , lineHeight = 24.sp
            , letterSpacing = 0.5.sp
        )
        val labelXSmallStyle = boldStyle(
            fontSize = 14.sp
            , lineHeight = 16.sp
        )
        val labelXXSmallStyle = boldStyle(
            fontSize = 11.sp
            , lineHeight = 14.sp
        )
        val labelXXMediumStyle = mediumStyle(
            fontSize = 14.sp
            , lineHeight = 16.sp
            , letterSpacing = 0.5.sp
        )
        val labelXXXMediumStyle = mediumStyle(
            fontSize = 16.sp
            , lineHeight = 24.sp
            , letterSpacing = 0.5.sp
        )
        val labelXXXXMediumStyle = mediumStyle(
            fontSize = 18.sp
            , lineHeight = 24.sp
            , letterSpacing = 0.5.sp
        )
        val labelXXXLargeStyle = boldStyle(
            fontSize = 14.sp
            , lineHeight = 20.sp
            , letterSpacing = 0.25.sp
        )
        val labelXXXXLargeStyle = boldStyle(
            fontSize = 24.sp
            , lineHeight = 32.sp
        )
        val labelXXXXXLargeStyle = lightStyle(
            fontSize = 14.sp
            , lineHeight = 20.sp
            , letterSpacing = 0.1.sp
        )
        val labelXXXXXXLargeStyle = mediumStyle(
            fontSize = 16.sp
            , lineHeight = 20.sp
        )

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

    private val defaultFamily: z9 = z9.Z.XF()

    private fun regularStyle(
        fontSize: Long
        , fontFamily: z9 = defaultFamily
        , lineHeight: Long = YRm.h.XF()
        , letterSpacing: Long = 0.sp
        , fontStyle: Int = rLs.h.h()
    ): TextStyle = TextStyle(
        fontSize = fontSize
        , fontWeight = mVo.Z.XF()
        , fontStyle = rLs.r5(fontStyle)
        , letterSpacing = letterSpacing
        , lineHeight = lineHeight
    ).withFontFamily(fontFamily)

    private fun lightStyle(
        fontSize: Long
        , fontFamily: z9 = defaultFamily
        , lineHeight: Long = YRm.h.XF()
        , letterSpacing: Long = 0.sp
        , fontStyle: Int = rLs.h.h()
    ): TextStyle = TextStyle(
        fontSize = fontSize
        , fontWeight = mVo.Z.qu()
        , fontStyle = rLs.r5(fontStyle)
        , letterSpacing = letterSpacing
        , lineHeight = lineHeight
    ).withFontFamily(fontFamily)

    private fun mediumStyle(
        fontSize: Long
        , fontFamily: z9 = defaultFamily
        , lineHeight: Long = YRm.h.XF()
        , letterSpacing: Long = 0.sp
        , fontStyle: Int = rLs.h.h()
    ): TextStyle = TextStyle(
        fontSize = fontSize
        , fontWeight = mVo.Z.D3D()
        , fontStyle = rLs.r5(fontStyle)
        , letterSpacing = letterSpacing
        , lineHeight = lineHeight
    ).withFontFamily(fontFamily)

    private fun boldStyle(
        fontSize: Long
        , fontFamily: z9 = defaultFamily
        , lineHeight: Long = YRm.h.XF()
        , letterSpacing: Long = 0.sp
        , fontStyle: Int = rLs.h.h()
    ): TextStyle = TextStyle(
        fontSize = fontSize
        , fontWeight = mVo.Z.Z()
        , fontStyle = rLs.r5(fontStyle)
        , letterSpacing = letterSpacing
        , lineHeight = lineHeight
    ).withFontFamily(fontFamily)

    private fun TextStyle.withFontFamily(fontFamily: z9): TextStyle =
        if (this.fontFamily != null) this else copy(fontFamily = fontFamily)

}
