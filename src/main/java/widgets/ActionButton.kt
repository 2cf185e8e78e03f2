/*
 * Puts a Material button around one text label, passing the click handler, modifier, enabled flag
 * and shape straight through.
 */
package widgets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A filled button labelled [text]. */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    shape: Shape = RoundedCornerShape(12.dp),
    enabled: Boolean = true,
) {
    // The shape defaults to corners rounded by 12 dp. With enabled set to false, Material's Button
    // shows its disabled look and ignores clicks.
    Button(onClick = onClick, modifier = modifier, enabled = enabled, shape = shape) {
        Text(text, style = textStyle)
    }
}
