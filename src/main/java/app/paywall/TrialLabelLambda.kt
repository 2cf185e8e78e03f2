/*
 * Wraps a drawable resource id in a composable lambda that draws that icon as a fixed-size image
 * each time it is invoked.
 */
package app.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal class TrialLabelLambda(
    private val icon: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        composeTrialLabel()
    }

    @Composable
    fun composeTrialLabel() {
        // Fixed 26 dp square, independent of the icon's own size.
        val sizeModifier = Modifier.size(26.0f.dp)
        val painter = painterResource(icon)
        // A null content description marks the icon as decorative for accessibility.
        Image(painter, null, sizeModifier)
    }
}
