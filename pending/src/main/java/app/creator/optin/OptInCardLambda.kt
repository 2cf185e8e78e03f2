/*
 * Wraps a full-width ConstraintLayout card in a composable function object, so it can be passed
 * wherever a @Composable () -> Unit is expected.
 */
package app.creator.optin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

internal class OptInCardLambda(private val onClick: () -> Unit, private val flag: Boolean, private val onOther: () -> Unit) : @Composable () -> Unit {

    @Composable
    fun render() {
        val modifier = Modifier.fillMaxWidth()
        ConstraintLayout(modifier) {
            // The layout scope `this` is passed so OptInCardContent can place its children with
            // constraints inside this layout.
            OptInCardContent(this, onClick, flag, onOther).composeContent()
        }
    }

    @Composable
    override fun invoke() {
        render()
    }
}
