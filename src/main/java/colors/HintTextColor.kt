package colors

import androidx.compose.ui.graphics.Color

/** Grey of hints and descriptions under a title. */
val HintTextColor = Color(0xFF8A8A8A)
