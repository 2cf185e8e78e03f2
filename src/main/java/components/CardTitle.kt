package components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A card's title line. */
object CardTitle {

    @JvmStatic
    @Composable
    fun render(text: String, modifier: Modifier = Modifier) {
        Text(text = text, modifier = modifier, style = MaterialTheme.typography.h6)
    }
}
