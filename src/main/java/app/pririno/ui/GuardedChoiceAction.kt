/*
 * Chooses between two callbacks by a flag fixed at construction, so every invocation of one
 * instance takes the same branch.
 */
package app.pririno.ui

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class GuardedChoiceAction(
    private val isChecked: Boolean,
    private val onChecked: () -> Unit,
    private val onUnchecked: () -> Unit,
    ) : Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
            // When isChecked is true only onChecked runs, otherwise only onUnchecked.
            if (isChecked) {
                onChecked()
            } else {
                onUnchecked()
            }
        }
    }
