/*
 * Holds one shared composable lambda that draws an empty Box filling all the space its parent
 * allows.
 */
package app.ui.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposeLambdaHolder {
    val contentLambda: @Composable () -> Unit = {
        Box(
            Modifier.fillMaxSize(),
        )
    }
}
