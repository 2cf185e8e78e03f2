package privacy.banner2

import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import buttons.ButtonStyle
import privacy.ui.internal.LegalColors
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import util.StringDecoder
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.shape.RoundedCornerShape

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
class PrivacyBannerStyle(
    val headerImageId: Int? = null,
    val titleTextStyle: TextStyle = DefaultTitleTextStyle,
    val bodyTextStyle: TextStyle = DefaultBodyTextStyle,
    val linkTextStyle: TextStyle = DefaultLinkTextStyle,
    val acceptAllButtonTextStyle: TextStyle = DefaultAcceptAllButtonTextStyle,
    val customizeButtonTextStyle: TextStyle = DefaultCustomizeButtonTextStyle,
    val acceptAllButtonStyle: ButtonStyle = DefaultAcceptAllButtonStyle,
    val customizeButtonStyle: ButtonStyle = DefaultCustomizeButtonStyle,
    val headerImageShape: Shape = DefaultHeaderImageShape,
    val backgroundColor: Color = DefaultBackgroundColor,
    val closeIconTint: Color = DefaultCloseIconTint,
    val loadingIndicatorColor: Color = DefaultLoadingIndicatorColor,
    val isCustomizeButtonOnTop: Boolean = false,
    val headerImagePadding: PaddingValues = DefaultHeaderImagePadding,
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
        if (backgroundColor != other.backgroundColor) return false
        if (closeIconTint != other.closeIconTint) return false
        if (loadingIndicatorColor != other.loadingIndicatorColor) return false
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
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + closeIconTint.hashCode()
        result = 31 * result + loadingIndicatorColor.hashCode()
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
            append(StringDecoder.decode("", 513)).append(backgroundColor.toString())
            append(StringDecoder.decode("", 357)).append(closeIconTint.toString())
            append(StringDecoder.decode("", 78)).append(loadingIndicatorColor.toString())
            append(StringDecoder.decode("", 325)).append(isCustomizeButtonOnTop)
            append(StringDecoder.decode("", 5)).append(headerImagePadding)
            append(')')
        }
    }

    companion object {
        private val DefaultTitleTextStyle = TextStyle(
            textAlign = TextAlign.Left,
            color = LegalColors.swatch1,
            fontSize = 40.sp,
            lineHeight = 48.sp,
            fontWeight = FontWeight.SemiBold,
        )

        private val DefaultBodyTextStyle = TextStyle(
            fontSize = 14.sp,
            color = LegalColors.swatch3.copy(alpha = 0.8f),
            lineHeight = 22.sp,
            letterSpacing = 0.2.sp,
        )

        private val DefaultLinkTextStyle = TextStyle(
            color = LegalColors.swatch6,
            fontWeight = FontWeight.Bold,
        )

        private val DefaultAcceptAllButtonTextStyle = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.25.sp,
            lineHeight = 21.sp,
            textAlign = TextAlign.Center,
        )

        private val DefaultCustomizeButtonTextStyle = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.25.sp,
            lineHeight = 21.sp,
            textAlign = TextAlign.Center,
        )

        private val DefaultAcceptAllButtonStyle = ButtonStyle(
            background = Brush.horizontalGradient(
                colors = listOf(
                    LegalColors.swatch10,
                    LegalColors.swatch11,
                ),
            ),
            shape = RoundedCornerShape(
                9f.dp,
            ),
            contentColor = Color.White,
        )

        private val DefaultCustomizeButtonStyle = ButtonStyle(
            background = Color.Transparent,
            shape = RoundedCornerShape(
                9f.dp,
            ),
            contentColor = LegalColors.swatch2,
        )

        private val DefaultHeaderImageShape = RoundedCornerShape(
            bottomEnd = 15f.dp,
            bottomStart = 15f.dp,
        )

        private val DefaultBackgroundColor = Color.White

        private val DefaultLoadingIndicatorColor = LegalColors.swatch6

        private val DefaultCloseIconTint = Color.White

        private val DefaultHeaderImagePadding = PaddingValues(
            bottom = 20f.dp,
        )
    }
}
