/*
 * Composable lambda object whose invoke delegates to renderLambda1, which shows one Text built
 * from StringDecoder.decode.
 */
package app.brimedex.experiments

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import util.StringDecoder

object ExperimentsLambda1 : @Composable () -> Unit {

    @Composable
    fun renderLambda1() {
        Text(StringDecoder.decode("", 27))
    }

    @Composable
    override fun invoke() {
        renderLambda1()
    }
}
