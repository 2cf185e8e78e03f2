/*
 * A function object returning true when the wrapped ScrollState is at offset zero.
 */
package survey.ui

import androidx.compose.foundation.ScrollState

class IsScrollAtStart(
    private val listener: ScrollState
) : () -> Boolean {

    override fun invoke(): Boolean {
        return listener.value == 0
    }
}
