/*
 * Holds content and background colors for a button's idle, pressed and disabled states, compared
 * by value.
 */
package app.ui.button

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class ButtonColors(
    val idleContentColor: Color,
    val idleBackgroundColor: Color,
    val pressedContentColor: Color,
    val pressedBackgroundColor: Color,
    val disabledContentColor: Color,
    val disabledBackgroundColor: Color
) {

}
