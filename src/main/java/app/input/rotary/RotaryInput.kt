package app.input.rotary

import androidx.compose.ui.input.rotary.RotaryScrollEvent
import androidx.compose.ui.input.rotary.onRotaryScrollEvent
import androidx.compose.ui.Modifier

/** A modifier that provides access to rotary input reported by the input device. */
public fun Modifier.rotaryInput(
  onRotaryScrollEvent: (event: RotaryScrollEvent) -> Boolean
): Modifier {
  return this.onRotaryScrollEvent(onRotaryScrollEvent)
}
