/*
 * Gathers the visual settings for the privacy dialog and its description dialog into one immutable
 * data class: text styles, button styles, shapes, colours, spacing and two behaviour flags. Every
 * constructor parameter has a default, and those defaults are private values in the companion
 * object. A caller can build the style with no arguments and use copy() to override only the
 * fields it needs. The nested sealed interface gives the button row a closed set of scaling modes,
 * and fixed scaling is the default.
 */
package app.privacy.settings

import androidx.compose.material3.SwitchColors
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import buttons.ButtonStyle
import androidx.compose.ui.text.TextStyle
import palette.SettingsColors
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.sp

/**
 * Style configuration for the Privacy Dialog component.
 */
data class PrivacyDialogStyle(
    // Text Styles
    val privacyCopyTextStyle: TextStyle = defaultPrivacyCopyTextStyle,
    val categoryNameTextStyle: TextStyle = defaultCategoryNameTextStyle,
    val categoryDescriptionTextStyle: TextStyle = defaultCategoryDescriptionTextStyle,
    val trackerNameTextStyle: TextStyle = defaultTrackerNameTextStyle,
    val acceptAllButtonTextStyle: TextStyle = defaultAcceptAllButtonTextStyle,
    val declineAllButtonTextStyle: TextStyle = defaultDeclineAllButtonTextStyle,
    val linkTextStyle: TextStyle = defaultLinkTextStyle,
    // Description Dialog Text Styles
    val descriptionDialogTitleTextStyle: TextStyle = defaultDescriptionDialogTitleTextStyle,
    val descriptionDialogBodyTextStyle: TextStyle = defaultDescriptionDialogBodyTextStyle,
    val descriptionDialogSubtitleTextStyle: TextStyle = defaultDescriptionDialogSubtitleTextStyle,
    val descriptionDialogLinkTextStyle: TextStyle = defaultDescriptionDialogLinkTextStyle,
    val descriptionDialogCloseButtonTextStyle: TextStyle = defaultDescriptionDialogCloseButtonTextStyle,
    // Button Styles
    val acceptAllButtonStyle: ButtonStyle = defaultAcceptAllButtonStyle,
    val declineAllButtonStyle: ButtonStyle = defaultDeclineAllButtonStyle,
    val descriptionDialogCloseButtonStyle: ButtonStyle = defaultDescriptionDialogCloseButtonStyle,
    // Shapes
    val categorySectionBackgroundShape: Shape = defaultCategorySectionBackgroundShape,
    // Behavior
    val swapAcceptAndDeclineButtons: Boolean = false,
    val switchColors: SwitchColors? = null,
    // Colors
    val descriptionDialogBackgroundColor: Color = defaultDescriptionDialogBackgroundColor,
    val trackerInfoIconTint: Color = defaultTrackerInfoIconTint,
    val categorySectionExpandIconTint: Color = defaultCategorySectionExpandIconTint,
    val categorySectionBackgroundColor: Color = defaultCategorySectionBackgroundColor,
    val categorySectionDividerColor: Color = defaultCategorySectionDividerColor,
    val loadingIndicatorColor: Color = defaultLoadingIndicatorColor,
    // Dimensions
    val categorySectionSpacing: Dp = defaultCategorySectionSpacing,
    val categorySectionHorizontalPadding: Dp = defaultCategorySectionHorizontalPadding,
    val categorySectionContentPadding: PaddingValues = defaultCategorySectionContentPadding,
    val buttonRowScalingMode: DialogButtonRowScalingMode = defaultButtonRowScalingMode,
    val buttonRowHorizontalPadding: Dp = defaultButtonRowHorizontalPadding,
    val scrollablePadding: PaddingValues = defaultScrollablePadding
) {
    // These private values are created once, when the companion object is first initialized. Each
    // SettingsColors call here therefore runs a single time, and later changes in what those calls
    // return do not reach the defaults. Because they are private, outside code can only use them
    // by leaving the matching constructor parameter unset.
    companion object {
        // Default Text Styles
        private val defaultPrivacyCopyTextStyle = TextStyle(
            color = SettingsColors.swatch1().copy(0.8f),
            fontSize = 15.sp
        )

        /**
         * The 23sp line height over a 16sp font gives about 1.44 times line spacing. The 0.19sp
         * letter spacing matches both button label styles.
         */
        private val defaultCategoryNameTextStyle = TextStyle(
            color = SettingsColors.swatch6(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.19.sp,
            lineHeight = 23.sp
        )

        /**
         * A 20sp line height over a 13sp font is about 1.54 times spacing. The colour is the same
         * secondaryColor used by the decline button and the tracker info icon defaults.
         */
        private val defaultCategoryDescriptionTextStyle = TextStyle(
            color = SettingsColors.secondaryColor(),
            fontSize = 13.sp,
            letterSpacing = 0.5.sp,
            lineHeight = 20.sp
        )

        /**
         * Uses the same 80% alpha swatch1 colour (the copy argument is alpha) as the privacy copy
         * and description body. The 19.2sp line height is exactly 1.2 times the 16sp font.
         */
        private val defaultTrackerNameTextStyle = TextStyle(
            color = SettingsColors.swatch1().copy(0.8f),
            fontSize = 16.sp,
            letterSpacing = 0.2.sp,
            lineHeight = 19.2.sp
        )

        /**
         * Leaves the colour unspecified, so the label colour has to come from elsewhere. Its only
         * difference from the decline label is Medium rather than Normal weight.
         */
        private val defaultAcceptAllButtonTextStyle = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.19.sp,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp
        )

        /**
         * Normal weight is the only difference from the accept label, which makes the accept
         * action the heavier of the two.
         */
        private val defaultDeclineAllButtonTextStyle = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.19.sp,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp
        )

        /**
         * Sets only colour and weight and leaves size, spacing and line height unspecified.
         * Merging this style onto another text style keeps those other values.
         */
        private val defaultLinkTextStyle = TextStyle(
            color = SettingsColors.accentColor(),
            fontWeight = FontWeight.SemiBold
        )

        // Description Dialog Default Text Styles
        private val defaultDescriptionDialogTitleTextStyle = TextStyle(
            color = SettingsColors.swatch6(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            lineHeight = 24.sp
        )

        /**
         * Matches the subtitle style below in every field except weight: the subtitle is Medium
         * and the body keeps the default.
         */
        private val defaultDescriptionDialogBodyTextStyle = TextStyle(
            color = SettingsColors.swatch1().copy(0.8f),
            fontSize = 15.sp,
            letterSpacing = 0.2.sp,
            textAlign = TextAlign.Start,
            lineHeight = 23.sp
        )

        private val defaultDescriptionDialogSubtitleTextStyle = TextStyle(
            color = SettingsColors.swatch1().copy(0.8f),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.2.sp,
            textAlign = TextAlign.Start,
            lineHeight = 23.sp
        )

        /**
         * Unlike the main dialog link, which uses the accent colour, this link uses swatch6 like
         * the dialog title. It also carries full size, spacing and line height.
         */
        private val defaultDescriptionDialogLinkTextStyle = TextStyle(
            color = SettingsColors.swatch6(),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.2.sp,
            textAlign = TextAlign.Start,
            lineHeight = 23.sp
        )

        /**
         * Like the accept and decline labels, it sets no colour.
         */
        private val defaultDescriptionDialogCloseButtonTextStyle = TextStyle(
            fontSize = 15.sp,
            letterSpacing = 0.2.sp,
            textAlign = TextAlign.Start,
            lineHeight = 23.sp
        )

        // Default Button Styles
        private val defaultAcceptAllButtonStyle = ButtonStyle(
            Color.Transparent,
            SettingsColors.primaryColor(),
            BorderStroke(Dp(1f), SettingsColors.primaryColor()),
            RoundedCornerShape(Dp(9f)),
            PaddingValues(horizontal = Dp(14f), vertical = Dp(7f))
        )

        /**
         * Identical to the accept style except that secondaryColor replaces primaryColor in the
         * second argument and the border. Both have a 1dp border, 9dp corners, and 14dp horizontal
         * and 7dp vertical padding.
         */
        private val defaultDeclineAllButtonStyle = ButtonStyle(
            Color.Transparent,
            SettingsColors.secondaryColor(),
            BorderStroke(Dp(1f), SettingsColors.secondaryColor()),
            RoundedCornerShape(Dp(9f)),
            PaddingValues(horizontal = Dp(14f), vertical = Dp(7f))
        )

        /**
         * Passes only the first two positional arguments and a rectangular shape by name. Every
         * other ButtonStyle parameter takes whatever default ButtonStyle defines, so this button
         * has none of the border or padding given to the two main buttons.
         */
        private val defaultDescriptionDialogCloseButtonStyle = ButtonStyle(
            Color.Transparent,
            SettingsColors.primaryColor(),
            shape = RectangleShape
        )

        // Default Shapes
        private val defaultCategorySectionBackgroundShape = RoundedCornerShape(Dp(25f))

        // Default Colors
        private val defaultDescriptionDialogBackgroundColor = Color.White
        /**
         * secondaryColor is shared by this icon, the category description text and the decline
         * button.
         */
        private val defaultTrackerInfoIconTint = SettingsColors.secondaryColor()
        private val defaultCategorySectionExpandIconTint = SettingsColors.iconColor()
        /**
         * With a transparent default, the 25dp rounded section shape shows no fill of its own
         * until a caller sets a colour.
         */
        private val defaultCategorySectionBackgroundColor = Color.Transparent
        private val defaultCategorySectionDividerColor = SettingsColors.dividerColor()
        /**
         * The loading indicator and the main dialog link both default to the accent colour.
         */
        private val defaultLoadingIndicatorColor = SettingsColors.accentColor()

        // Default Dimensions
        private val defaultCategorySectionSpacing = Dp(0f)
        /**
         * Zero spacing and zero horizontal padding mean sections are not separated or inset from
         * each other by default.
         */
        private val defaultCategorySectionHorizontalPadding = Dp(0f)
        /**
         * A single-value PaddingValues applies to all four sides, so section content is inset 20dp
         * each way.
         */
        private val defaultCategorySectionContentPadding = PaddingValues(Dp(20f))
        private val defaultButtonRowScalingMode = DialogButtonRowScalingMode.FixedScaling
        private val defaultButtonRowHorizontalPadding = Dp(16f)
        /**
         * Zero on all sides, so the scrollable content gets no extra inset unless a caller sets
         * one.
         */
        private val defaultScrollablePadding = PaddingValues(Dp(0f))
    }

    /**
     * How the accept and decline buttons are scaled within their row.
     */
    sealed interface DialogButtonRowScalingMode {
        /**
         * Each mode is a singleton object in a sealed interface, so a when over this type can be
         * exhaustive without an else branch.
         */
        object FixedScaling : DialogButtonRowScalingMode

        /**
         * Adding another mode makes every exhaustive when over this type fail to compile until it
         * handles the new case.
         */
        object AdaptiveScaling : DialogButtonRowScalingMode
    }
}
