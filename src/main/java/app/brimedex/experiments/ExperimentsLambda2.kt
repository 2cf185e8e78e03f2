/*
 * Composable lambda object whose invoke delegates to renderLambda2, which draws the default-style
 * ArrowBack icon with a content description from RandomUtils.xorChars.
 */
package app.brimedex.experiments

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

import util.RandomUtils

object ExperimentsLambda2 : @Composable () -> Unit {

    @Composable
    fun renderLambda2() {
        val iconStyle = Icons.Default
        val icon: ImageVector = iconStyle.ArrowBack
        // The first argument evaluates to 31 * 45 = 1395 before the call.
        Icon(icon, RandomUtils.xorChars(31 * 45, ""))
    }

    @Composable
    override fun invoke() {
        renderLambda2()
    }
}
