/*
 * Value class that wraps an ApiPayload as a ResultMarker; toString renders a looked-up prefix, the
 * payload, and ')'.
 */
package app.result2

import api.ApiPayload
import text.StringTable

@JvmInline
value class InlineResult(
  val value: ApiPayload,
) : ResultMarker {
  override fun toString(): String {
    return StringTable.seed().let { seed ->
      StringTable.decode(if (seed * 3 % seed != 0) StringTable.decode("", 40) else "", 27)
    } +
        value +
        ')'
  }
}
