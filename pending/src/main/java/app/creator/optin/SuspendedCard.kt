/*
 * Shows the lambda held by CreatorOptInSingletons.instance inside a CardContainer.
 */
package app.creator.optin

import androidx.compose.runtime.Composable
import app.ui.button.CardContainer


object SuspendedCard {
    @Composable
    @JvmStatic
    fun show() {
        CardContainer(CreatorOptInSingletons.instance.lambda)
    }
}
