package app.style

import Z3.Iz
import Z3.YRm
import mS9.mVo
import mS9.rLs
import mS9.z9
import oT.TextStyle

object TypographyStyles {

    /** Convenience accessor that carries the actual text style configuration. */
    val styles: TextStyleSet = run {
        val displayLargeStyle = regularStyle(
            fontSize = Iz.D3D(24)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(30)
        )
        val displaySmallStyle = lightStyle(
            fontSize = Iz.D3D(10)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(10)
        )

        val headlineXsmallStyle = lightStyle(
            fontSize = Iz.D3D(12)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(16)
        )
        val headlineSmallStyle = lightStyle(
            fontSize = Iz.D3D(16)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(20)
        )
        val headlineNormalStyle = lightStyle(
            fontSize = Iz.D3D(18)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(24)
        )

        val headlineMediumStyle = boldStyle(
            fontSize = Iz.D3D(16)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(20)
        )
        val headlineLargeStyle = boldStyle(
            fontSize = Iz.D3D(18)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(24)
        )
        val headlineSmalishStyle = regularStyle(
            fontSize = Iz.D3D(14)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(16)
        )
        val headlineMediumishStyle = boldStyle(
            fontSize = Iz.D3D(14)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(20)
        )

        val bodyXsmallStyle = regularStyle(
            fontSize = Iz.D3D(8)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.qu(10.67)
        )
        val bodySmallStyle = regularStyle(
            fontSize = Iz.D3D(10)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(12)
        )
        val bodySmallishStyle = regularStyle(
            fontSize = Iz.D3D(15)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(12)
        )
        val bodyMediumStyle = regularStyle(
            fontSize = Iz.D3D(12)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(16)
        )
        val bodyLargeStyle = regularStyle(
            fontSize = Iz.D3D(16)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(20)
        )
        val bodyXLargeStyle = regularStyle(
            fontSize = Iz.D3D(18)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(24)
        )
        val bodyXXLargeStyle = regularStyle(
            fontSize = Iz.D3D(20)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(26)
        )

        val titleLargeStyle = regularStyle(
            fontSize = Iz.D3D(28)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(32)
        )
        val titleSmallStyle = boldStyle(
            fontSize = Iz.D3D(12)
            , fontFamily = FontFamilies.secondaryFamily
            , lineHeight = Iz.D3D(16)
        )
        val titleMediumStyle = regularStyle(
            fontSize = Iz.D3D(28)
            , lineHeight = Iz.D3D(36)
        )
        val titleLargishStyle = regularStyle(
            fontSize = Iz.D3D(30)
            , lineHeight = Iz.D3D(36)
        )
        val titleXXLargeStyle = regularStyle(
            fontSize = Iz.D3D(36)
            , lineHeight = Iz.D3D(40)
            , letterSpacing = Iz.D3D(1)
        )
        val titleXXXLargeStyle = regularStyle(
            fontSize = Iz.D3D(56)
            , lineHeight = Iz.D3D(64)
        )

        val labelSmallStyle = lightStyle(
            fontSize = Iz.D3D(10)
            , lineHeight = Iz.D3D(12)
        )
        val labelMediumishStyle = lightStyle(
            fontSize = Iz.D3D(13)
            , lineHeight = Iz.D3D(18)
        )
        val labelMediumStyle = lightStyle(
            fontSize = Iz.D3D(14)
            , lineHeight = Iz.D3D(16)
        )
        val labelLargeishStyle = lightStyle(
            fontSize = Iz.D3D(17)
            , lineHeight = Iz.D3D(22)
        )
        val labelLargeStyle = lightStyle(
            fontSize = Iz.D3D(18)
            , lineHeight = Iz.D3D(24)
            , letterSpacing = Iz.qu(0.5)
        )
        val labelXSmallStyle = boldStyle(
            fontSize = Iz.D3D(14)
            , lineHeight = Iz.D3D(16)
        )
        val labelXXSmallStyle = boldStyle(
            fontSize = Iz.D3D(11)
            , lineHeight = Iz.D3D(14)
        )
        val labelXXMediumStyle = mediumStyle(
            fontSize = Iz.D3D(14)
            , lineHeight = Iz.D3D(16)
            , letterSpacing = Iz.qu(0.5)
        )
        val labelXXXMediumStyle = mediumStyle(
            fontSize = Iz.D3D(16)
            , lineHeight = Iz.D3D(24)
            , letterSpacing = Iz.qu(0.5)
        )
        val labelXXXXMediumStyle = mediumStyle(
            fontSize = Iz.D3D(18)
            , lineHeight = Iz.D3D(24)
            , letterSpacing = Iz.qu(0.5)
        )
        val labelXXXLargeStyle = boldStyle(
            fontSize = Iz.D3D(14)
            , lineHeight = Iz.D3D(20)
            , letterSpacing = Iz.qu(0.25)
        )
        val labelXXXXLargeStyle = boldStyle(
            fontSize = Iz.D3D(24)
            , lineHeight = Iz.D3D(32)
        )
        val labelXXXXXLargeStyle = lightStyle(
            fontSize = Iz.D3D(14)
            , lineHeight = Iz.D3D(20)
            , letterSpacing = Iz.qu(0.1)
        )
        val labelXXXXXXLargeStyle = mediumStyle(
            fontSize = Iz.D3D(16)
            , lineHeight = Iz.D3D(20)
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
        , letterSpacing: Long = Iz.D3D(0)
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
        , letterSpacing: Long = Iz.D3D(0)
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
        , letterSpacing: Long = Iz.D3D(0)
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
        , letterSpacing: Long = Iz.D3D(0)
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
