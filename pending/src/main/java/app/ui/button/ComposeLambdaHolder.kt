package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import h.pdH
import h.vME

object ComposeLambdaHolder {
    val contentLambda: @Composable () -> Unit = {
        vME.XF(
            Modifier.pdH(),
        )
    }
}
