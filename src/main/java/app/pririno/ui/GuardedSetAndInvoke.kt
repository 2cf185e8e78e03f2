/*
 * Copies the current Offset from millis into an optional target state, then runs the action.
 */
package app.pririno.ui

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.geometry.Offset

internal class GuardedSetAndInvoke(
    private val target: MutableState<Offset>?,
    private val action: () -> Unit,
    private val millis: MutableState<Offset>,
    ) : Lambda<Unit>(0), Function0<Unit> {

        override fun invoke() {
            // A null target skips the copy but still runs action. The copy comes first so that
            // action already sees the updated target.
            target?.value = millis.value
            action()
        }
    }
