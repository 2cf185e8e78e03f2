/*
 * Holds one shared composable lambda that emits no UI when invoked.
 */
package app.paywall

import androidx.compose.runtime.Composable

object DialogLambdaHolder {
    val lambda: @Composable () -> Unit = {}
}
