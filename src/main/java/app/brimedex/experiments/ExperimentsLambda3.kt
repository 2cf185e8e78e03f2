/*
 * Composable function of RowScope whose invoke passes its scope to renderLambda3, which shows one
 * Text from RandomUtils.xorChars.
 */
package app.brimedex.experiments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import util.RandomUtils

/**
 * A (RowScope) -> Unit type is assignable to the RowScope receiver type of
 * ComposableSingletons.lambda3.
 */
object ExperimentsLambda3 : @Composable (RowScope) -> Unit {

    @Composable
    fun renderLambda3(scope: RowScope) {
        val text = RandomUtils.xorChars(345, "")
        Text(text)
    }

    @Composable
    override fun invoke(scopeArg: RowScope) {
        renderLambda3(scopeArg)
    }
}
