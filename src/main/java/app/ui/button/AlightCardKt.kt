/*
 * Wraps caller content in a rounded card filled with colorBlue, giving each use the same shape,
 * color and inset.
 */
package app.ui.button


import app.paywall2.colorBlue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AlightCard(content: @Composable () -> Unit) {
    Card(
        shape = RoundedCornerShape(12.dp),
        backgroundColor = colorBlue,
    ) {
        // Padding sits inside the card, keeping content off its rounded edges.
        Box(modifier = Modifier.padding(16.dp)) {
            content()
        }
    }
}
