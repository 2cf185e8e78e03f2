package app.motion.keypad

import h.xy
import compose.runtime.Composer
import jz.co

/** Holds the shared composable lambda instance wrapping [KeypadContentComposable]. */
object KeypadLambdaHolder {
    @Suppress("UNCHECKED_CAST")
    val lambda: (xy, Composer, Int) -> Unit =
        co.r5(-1741434819, false, KeypadContentComposable) as (xy, Composer, Int) -> Unit
}
