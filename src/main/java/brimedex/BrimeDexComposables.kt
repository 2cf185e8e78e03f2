package brimedex

import androidx.compose.runtime.Composable

/**
 * Content shown for the free-trial eligibility entry of the secret menu.
 */
object BrimeDexComposables {
    val content: @Composable () -> Unit = {
        FreeTrialSwitch()
    }
}
