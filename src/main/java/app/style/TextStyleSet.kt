package app.style

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * The app's text styles, in the order [TypographyStyles] builds them. Each name follows the
 * style's size and weight there; screens read them through ThemeAccess.typography.
 */
@Immutable
class TextStyleSet(
    val displayLarge: TextStyle,
    val headlineXsmall: TextStyle,
    val headlineMedium: TextStyle,
    val bodyXLarge: TextStyle,
    val titleLarge: TextStyle,
    val headlineLarge: TextStyle,
    val bodyXXLarge: TextStyle,
    val headlineSmalish: TextStyle,
    val headlineMediumish: TextStyle,
    val bodyLarge: TextStyle,
    val titleSmall: TextStyle,
    val displaySmall: TextStyle,
    val headlineSmall: TextStyle,
    val headlineNormal: TextStyle,
    val bodyXsmall: TextStyle,
    val bodyMedium: TextStyle,
    val labelXXXXXXLarge: TextStyle,
    val bodySmall: TextStyle,
    val bodySmallish: TextStyle,
    val titleMedium: TextStyle,
    val titleLargish: TextStyle,
    val titleXXLarge: TextStyle,
    val titleXXXLarge: TextStyle,
    val labelSmall: TextStyle,
    val labelMediumish: TextStyle,
    val labelMedium: TextStyle,
    val labelLargeish: TextStyle,
    val labelLarge: TextStyle,
    val labelXSmall: TextStyle,
    val labelXXSmall: TextStyle,
    val labelXXMedium: TextStyle,
    val labelXXXMedium: TextStyle,
    val labelXXXXMedium: TextStyle,
    val labelXXXLarge: TextStyle,
    val labelXXXXLarge: TextStyle,
    val labelXXXXXLarge: TextStyle,
)
