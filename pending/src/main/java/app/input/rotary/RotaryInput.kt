package app.input.rotary

import androidx.compose.ui.input.rotary.OnRotaryScrollEventElement
import compose.ui.Modifier

/** A modifier that provides access to rotary input reported by the input device. */
public fun Modifier.rotaryInput(
  onRotaryScrollEvent: (event: RotaryScrollEvent) -> Boolean
): Modifier {
  return this.MTY(OnRotaryScrollEventElement(onRotaryScrollEvent))
}
