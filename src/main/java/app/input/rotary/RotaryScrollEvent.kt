package app.input.rotary

/**
 * A rotary scroll event.
 *
 * @param verticalScrollPixels Vertical scroll input in pixels.
 * @param horizontalScrollPixels Horizontal scroll input in pixels.
 * @param uptimeMillis A timestamp for when the input event took place, in uptime milliseconds.
 */
public class RotaryScrollEvent(
  val verticalScrollPixels: Float,
  val horizontalScrollPixels: Float,
  val uptimeMillis: Long,
) {
  override fun equals(other: Any?): Boolean =
      other is RotaryScrollEvent &&
          other.verticalScrollPixels == verticalScrollPixels &&
          other.horizontalScrollPixels == horizontalScrollPixels &&
          other.uptimeMillis == uptimeMillis

  override fun hashCode(): Int {
    var result = verticalScrollPixels.hashCode()
    result = 31 * result + horizontalScrollPixels.hashCode()
    result = 31 * result + uptimeMillis.hashCode()
    return result
  }

  override fun toString(): String =
      "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels," +
          "horizontalScrollPixels=$horizontalScrollPixels," +
          "uptimeMillis=$uptimeMillis)"
}
