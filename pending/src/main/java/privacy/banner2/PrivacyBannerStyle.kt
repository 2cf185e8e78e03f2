package privacy.banner2

import FvK.qR_2
import Z3.Iz
import Z3.J_2
import buttons.ButtonStyle
import privacy.ui.internal.LegalColors
import h.AXR
import h.T_2
import mS9.mVo
import oT.TextStyle
import util.StringDecoder
import app.graphics.Dy_2
import app.graphics.Shape
import app.graphics.cq_2
import uVE.S_2

/**
 * Style configuration for the Privacy Banner UI components.
 *
 * This class provides styling options for the visual elements
 * of the privacy banner, including colors, text styles,
 * buttons, and layout properties.
 *
 * @param headerImageId resource ID for the header image (optional)
 * @param titleTextStyle text style for the main title
 * @param bodyTextStyle text style for description text
 * @param linkTextStyle text style for clickable links
 * @param acceptAllButtonTextStyle text style for "Accept All" button
 * @param customizeButtonTextStyle text style for "Customize" button
 * @param acceptAllButtonStyle button styling for the "Accept All" button
 * @param customizeButtonStyle button styling for the "Customize" button
 * @param headerImageShape shape definition for the header image
 * @param backgroundColor background color of the banner
 * @param closeIconTint color tint for the close icon
 * @param loadingIndicatorColor color for the loading indicator
 * @param isCustomizeButtonOnTop whether the customize button appears above accept all
 * @param headerImagePadding padding around the header image
 */
internal class PrivacyBannerStyle(
    val headerImageId: Int? = null,
    val titleTextStyle: TextStyle = DefaultTitleTextStyle,
    val bodyTextStyle: TextStyle = DefaultBodyTextStyle,
    val linkTextStyle: TextStyle = DefaultLinkTextStyle,
    val acceptAllButtonTextStyle: TextStyle = DefaultAcceptAllButtonTextStyle,
    val customizeButtonTextStyle: TextStyle = DefaultCustomizeButtonTextStyle,
    val acceptAllButtonStyle: ButtonStyle = DefaultAcceptAllButtonStyle,
    val customizeButtonStyle: ButtonStyle = DefaultCustomizeButtonStyle,
    val headerImageShape: Shape = DefaultHeaderImageShape,
    val backgroundColor: Long = DefaultBackgroundColor,
    val closeIconTint: Long = DefaultCloseIconTint,
    val loadingIndicatorColor: Long = DefaultLoadingIndicatorColor,
    val isCustomizeButtonOnTop: Boolean = false,
    val headerImagePadding: T_2 = DefaultHeaderImagePadding,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivacyBannerStyle) return false

        if (headerImageId != other.headerImageId) return false
        if (titleTextStyle != other.titleTextStyle) return false
        if (bodyTextStyle != other.bodyTextStyle) return false
        if (linkTextStyle != other.linkTextStyle) return false
        if (acceptAllButtonTextStyle != other.acceptAllButtonTextStyle) return false
        if (customizeButtonTextStyle != other.customizeButtonTextStyle) return false
        if (acceptAllButtonStyle != other.acceptAllButtonStyle) return false
        if (customizeButtonStyle != other.customizeButtonStyle) return false
        if (headerImageShape != other.headerImageShape) return false
        if (!cq_2.JrO(backgroundColor, other.backgroundColor)) return false
        if (!cq_2.JrO(closeIconTint, other.closeIconTint)) return false
        if (!cq_2.JrO(loadingIndicatorColor, other.loadingIndicatorColor)) return false
        if (isCustomizeButtonOnTop != other.isCustomizeButtonOnTop) return false
        if (headerImagePadding != other.headerImagePadding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = headerImageId ?: 0
        result = 31 * result + titleTextStyle.hashCode()
        result = 31 * result + bodyTextStyle.hashCode()
        result = 31 * result + linkTextStyle.hashCode()
        result = 31 * result + acceptAllButtonTextStyle.hashCode()
        result = 31 * result + customizeButtonTextStyle.hashCode()
        result = 31 * result + acceptAllButtonStyle.hashCode()
        result = 31 * result + customizeButtonStyle.hashCode()
        result = 31 * result + headerImageShape.hashCode()
        result = 31 * result + cq_2.jSk(backgroundColor)
        result = 31 * result + cq_2.jSk(closeIconTint)
        result = 31 * result + cq_2.jSk(loadingIndicatorColor)
        result = 31 * result + (if (isCustomizeButtonOnTop) 1 else 0)
        result = 31 * result + headerImagePadding.hashCode()
        return result
    }

    override fun toString(): String {
        // The field labels are stored encoded and decoded at runtime.
        return buildString {
            append(StringDecoder.decode("", 3)).append(headerImageId)
            append(StringDecoder.decode("", 85)).append(titleTextStyle)
            append(StringDecoder.decode("", 74)).append(bodyTextStyle)
            append(StringDecoder.decode("", 116)).append(linkTextStyle)
            append(StringDecoder.decode("", 1575)).append(acceptAllButtonTextStyle)
            append(StringDecoder.decode("", 1081)).append(customizeButtonTextStyle)
            append(StringDecoder.decode("", 2035)).append(acceptAllButtonStyle)
            append(StringDecoder.decode("", 915)).append(customizeButtonStyle)
            append(StringDecoder.decode("", 6)).append(headerImageShape)
            append(StringDecoder.decode("", 513)).append(cq_2.Lpi(backgroundColor))
            append(StringDecoder.decode("", 357)).append(cq_2.Lpi(closeIconTint))
            append(StringDecoder.decode("", 78)).append(cq_2.Lpi(loadingIndicatorColor))
            append(StringDecoder.decode("", 325)).append(isCustomizeButtonOnTop)
            append(StringDecoder.decode("", 5)).append(headerImagePadding)
            append(')')
        }
    }

    companion object {
        private val DefaultTitleTextStyle = TextStyle(
            textAlign = qR_2.g(qR_2.h.D3D()),
            color = LegalColors.getSwatch1(),
            fontSize = Iz.D3D(40),
            lineHeight = Iz.D3D(48),
            fontWeight = mVo.Z.D3D(),
        )

        private val DefaultBodyTextStyle = TextStyle(
            fontSize = Iz.D3D(14),
            color = cq_2.q(LegalColors.getSwatch3(), 0.8f),
            lineHeight = Iz.D3D(22),
            letterSpacing = Iz.qu(0.2),
        )

        private val DefaultLinkTextStyle = TextStyle(
            color = LegalColors.getSwatch6(),
            fontWeight = mVo.Z.XF(),
        )

        private val DefaultAcceptAllButtonTextStyle = TextStyle(
            fontSize = Iz.D3D(17),
            fontWeight = mVo.Z.qu(),
            letterSpacing = Iz.qu(0.25),
            lineHeight = Iz.D3D(21),
            textAlign = qR_2.g(qR_2.h.XF()),
        )

        private val DefaultCustomizeButtonTextStyle = TextStyle(
            fontSize = Iz.D3D(17),
            fontWeight = mVo.Z.qu(),
            letterSpacing = Iz.qu(0.25),
            lineHeight = Iz.D3D(21),
            textAlign = qR_2.g(qR_2.h.XF()),
        )

        private val DefaultAcceptAllButtonStyle = ButtonStyle(
            background = Dy_2.h.Z(
                colors = listOf(
                    cq_2.b(LegalColors.getSwatch10()),
                    cq_2.b(LegalColors.getSwatch11()),
                ),
            ),
            shape = S_2.r5(
                J_2.f(9f),
            ),
            contentColor = cq_2.h.BW(),
        )

        private val DefaultCustomizeButtonStyle = ButtonStyle(
            background = cq_2.h.D3D(),
            shape = S_2.r5(
                J_2.f(9f),
            ),
            contentColor = LegalColors.getSwatch2(),
        )

        private val DefaultHeaderImageShape = S_2.Z(
            bottomEnd = J_2.f(15f),
            bottomStart = J_2.f(15f),
        )

        private val DefaultBackgroundColor = cq_2.h.BW()

        private val DefaultLoadingIndicatorColor = LegalColors.getSwatch6()

        private val DefaultCloseIconTint = cq_2.h.BW()

        private val DefaultHeaderImagePadding = AXR.Z(
            bottom = J_2.f(20f),
        )
    }
}
