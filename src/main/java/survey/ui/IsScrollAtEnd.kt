/*
 * A Boolean function object reporting whether the wrapped ScrollState is at its maximum offset.
 */
package survey.ui

import androidx.compose.foundation.ScrollState

class IsScrollAtEnd(
    private val listener: ScrollState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return listener.value == listener.maxValue
    }
}
