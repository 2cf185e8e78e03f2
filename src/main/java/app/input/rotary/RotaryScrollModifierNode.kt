package app.input.rotary

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.rotary.RotaryInputModifierNode
import androidx.compose.ui.input.rotary.RotaryScrollEvent

/**
 * A simple Modifier node class that expects lambda functions for rotary scroll events.
 *
 * @property onEvent a lambda to be invoked with rotary scroll event.
 * @property onPreEvent a lambda to be invoked with a rotary scroll event, before [onEvent].
 */
public class RotaryScrollModifierNode(
  private var onEvent: ((RotaryScrollEvent) -> Boolean)?,
  private var onPreEvent: ((RotaryScrollEvent) -> Boolean)?,
) : Modifier.Node(), RotaryInputModifierNode {
    /** set [onEvent] to the updated value */
    internal fun setOnEvent(onEvent: ((RotaryScrollEvent) -> Boolean)?) {
        this.onEvent = onEvent
    }

    /** invokes [onEvent] with given [event] */
    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean = onEvent?.invoke(event) ?: false

    /** set [onPreEvent] to the updated value */
    internal fun setOnPreEvent(onPreEvent: ((RotaryScrollEvent) -> Boolean)?) {
        this.onPreEvent = onPreEvent
    }

    /** invokes [onPreEvent] with given [event] */
    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean = onPreEvent?.invoke(event) ?: false
}
