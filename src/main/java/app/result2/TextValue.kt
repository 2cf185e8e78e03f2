/*
 * Wraps a String as a JsHandle whose equality and hash depend only on the text. toString renders a
 * looked-up prefix, the text, and ')'. For example, two instances holding "a" are equal and hash
 * alike.
 */
package app.result2

import text.StringTable
import util.StringDecoder

class TextValue(
  val value: String,
) : JsHandle {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TextValue) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String {
    return StringDecoder.seed().let { seed ->
      StringDecoder.decode(62, if (seed * 5 % seed != 0) StringTable.decode("", 15) else "")
    }
        .plus(value)
        .plus(')')
  }
}
