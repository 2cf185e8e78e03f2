package app.privacy.settings

import androidx.compose.material3.SwitchColors
import borders.border
import buttons.ButtonStyle
import fonts.Weight
import graphics.ColorValue
import graphics.rectangleShape
import layout.Insets
import layout.symmetricInsets
import layout.uniformInsets
import androidx.compose.ui.text.TextStyle
import palette.SettingsColors
import shapes.roundedShape
import app.graphics.Shape
import text.TextAlignment
import units.Distance
import units.fractionalSp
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
    val descriptionDialogBackgroundColor: ColorValue = defaultDescriptionDialogBackgroundColor,
    val trackerInfoIconTint: ColorValue = defaultTrackerInfoIconTint,
    val categorySectionExpandIconTint: ColorValue = defaultCategorySectionExpandIconTint,
    val categorySectionBackgroundColor: ColorValue = defaultCategorySectionBackgroundColor,
    val categorySectionDividerColor: ColorValue = defaultCategorySectionDividerColor,
    val loadingIndicatorColor: ColorValue = defaultLoadingIndicatorColor,
    // Dimensions
    val categorySectionSpacing: Distance = defaultCategorySectionSpacing,
    val categorySectionHorizontalPadding: Distance = defaultCategorySectionHorizontalPadding,
    val categorySectionContentPadding: Insets = defaultCategorySectionContentPadding,
    val buttonRowScalingMode: DialogButtonRowScalingMode = defaultButtonRowScalingMode,
    val buttonRowHorizontalPadding: Distance = defaultButtonRowHorizontalPadding,
    val scrollablePadding: Insets = defaultScrollablePadding
) {
    companion object {
        // Default Text Styles
        private val defaultPrivacyCopyTextStyle = TextStyle(
            color = SettingsColors.swatch1().copy(0.8f),
            fontSize = 15.sp
        )

        private val defaultCategoryNameTextStyle = TextStyle(
            color = SettingsColors.swatch6(),
            fontSize = 16.sp,
            fontWeight = Weight.medium,
            letterSpacing = 0.19.fractionalSp,
            lineHeight = 23.sp
        )

        private val defaultCategoryDescriptionTextStyle = TextStyle(
            color = SettingsColors.secondaryColor(),
            fontSize = 13.sp,
            letterSpacing = 0.5.fractionalSp,
            lineHeight = 20.sp
        )

        private val defaultTrackerNameTextStyle = TextStyle(
            color = SettingsColors.swatch1().copy(0.8f),
            fontSize = 16.sp,
            letterSpacing = 0.2.fractionalSp,
            lineHeight = 19.2.fractionalSp
        )

        private val defaultAcceptAllButtonTextStyle = TextStyle(
            fontSize = 15.sp,
            fontWeight = Weight.medium,
            letterSpacing = 0.19.fractionalSp,
            textAlign = TextAlignment.Default,
            lineHeight = 20.sp
        )

        private val defaultDeclineAllButtonTextStyle = TextStyle(
            fontSize = 15.sp,
            fontWeight = Weight.regular,
            letterSpacing = 0.19.fractionalSp,
            textAlign = TextAlignment.Default,
            lineHeight = 20.sp
        )

        private val defaultLinkTextStyle = TextStyle(
            color = SettingsColors.accentColor(),
            fontWeight = Weight.semiBold
        )

        // Description Dialog Default Text Styles
        private val defaultDescriptionDialogTitleTextStyle = TextStyle(
            color = SettingsColors.swatch6(),
            fontSize = 20.sp,
            fontWeight = Weight.bold,
            textAlign = TextAlignment.Default,
            lineHeight = 24.sp
        )

        private val defaultDescriptionDialogBodyTextStyle = TextStyle(
            color = SettingsColors.swatch1().copy(0.8f),
            fontSize = 15.sp,
            letterSpacing = 0.2.fractionalSp,
            textAlign = TextAlignment.Default,
            lineHeight = 23.sp
        )

        private val defaultDescriptionDialogSubtitleTextStyle = TextStyle(
            color = SettingsColors.swatch1().copy(0.8f),
            fontSize = 15.sp,
            fontWeight = Weight.medium,
            letterSpacing = 0.2.fractionalSp,
            textAlign = TextAlignment.Default,
            lineHeight = 23.sp
        )

        private val defaultDescriptionDialogLinkTextStyle = TextStyle(
            color = SettingsColors.swatch6(),
            fontSize = 15.sp,
            fontWeight = Weight.medium,
            letterSpacing = 0.2.fractionalSp,
            textAlign = TextAlignment.Default,
            lineHeight = 23.sp
        )

        private val defaultDescriptionDialogCloseButtonTextStyle = TextStyle(
            fontSize = 15.sp,
            letterSpacing = 0.2.fractionalSp,
            textAlign = TextAlignment.Default,
            lineHeight = 23.sp
        )

        // Default Button Styles
        private val defaultAcceptAllButtonStyle = ButtonStyle(
            ColorValue.clear,
            SettingsColors.primaryColor(),
            border(Distance(1f), SettingsColors.primaryColor()),
            roundedShape(Distance(9f)),
            symmetricInsets(Distance(14f), Distance(7f))
        )

        private val defaultDeclineAllButtonStyle = ButtonStyle(
            ColorValue.clear,
            SettingsColors.secondaryColor(),
            border(Distance(1f), SettingsColors.secondaryColor()),
            roundedShape(Distance(9f)),
            symmetricInsets(Distance(14f), Distance(7f))
        )

        private val defaultDescriptionDialogCloseButtonStyle = ButtonStyle(
            ColorValue.clear,
            SettingsColors.primaryColor(),
            shape = rectangleShape
        )

        // Default Shapes
        private val defaultCategorySectionBackgroundShape = roundedShape(Distance(25f))

        // Default Colors
        private val defaultDescriptionDialogBackgroundColor = ColorValue.solid
        private val defaultTrackerInfoIconTint = SettingsColors.secondaryColor()
        private val defaultCategorySectionExpandIconTint = SettingsColors.iconColor()
        private val defaultCategorySectionBackgroundColor = ColorValue.clear
        private val defaultCategorySectionDividerColor = SettingsColors.dividerColor()
        private val defaultLoadingIndicatorColor = SettingsColors.accentColor()

        // Default Dimensions
        private val defaultCategorySectionSpacing = Distance(0f)
        private val defaultCategorySectionHorizontalPadding = Distance(0f)
        private val defaultCategorySectionContentPadding = uniformInsets(Distance(20f))
        private val defaultButtonRowScalingMode = DialogButtonRowScalingMode.FixedScaling
        private val defaultButtonRowHorizontalPadding = Distance(16f)
        private val defaultScrollablePadding = uniformInsets(Distance(0f))
    }

    /**
     * How the accept and decline buttons are scaled within their row.
     */
    interface DialogButtonRowScalingMode {
        object FixedScaling : DialogButtonRowScalingMode

        object AdaptiveScaling : DialogButtonRowScalingMode
    }
}
