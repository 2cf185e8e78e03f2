/*
 * Composable function object whose invoke calls render, which emits nothing; the private
 * constructor leaves only the companion instance.
 */
package app.ui.button

import androidx.compose.runtime.Composable

internal class PopupSingletonLambda private constructor() {
    @Composable
    operator fun invoke() {
        render()
    }

    // Emits no UI.
    @Composable
    fun render() {
    }

    companion object {
        val instance: PopupSingletonLambda = PopupSingletonLambda()
    }
}
