/*
 * Supplies composable content for an AnimatedVisibilityScope that shows BottomSelectionNavbar with
 * the two captured callbacks, ignoring the scope.
 */
package app.pririno.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.prinovo.app.motion.activities.main.BottomSelectionNavbar

internal class ComposableWrapperLambda(
        private val onFirst: () -> Unit,
        private val onSecond: () -> Unit,
    ) : @Composable (AnimatedVisibilityScope) -> Unit {

        @Composable
        fun content(scope: AnimatedVisibilityScope) {
            // The middle argument is always null here, between the two callbacks.
            BottomSelectionNavbar(onFirst, null, onSecond)
        }

        @Composable
        override fun invoke(scope: AnimatedVisibilityScope) {
            content(scope)
        }
    }
