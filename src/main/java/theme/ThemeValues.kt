package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Theme colours that a field asks for while it is drawn. */
class ThemeValues(private val placeholder: Color = Color.Gray) {

    /** The colour of a field's default value, shown while nothing is typed. */
    @Composable
    fun placeholderColor(): Color = placeholder
}
