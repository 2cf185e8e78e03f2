/*
 * Defines three popup element kinds behind a sealed interface: an icon held as an integer resource
 * id, and two kinds that each wrap one string. Equality and hashing look only at the single
 * wrapped value, so two elements of the same class holding the same id or text are interchangeable
 * as set members or map keys. Elements of different classes never compare equal, even when they
 * hold identical text. Each toString builds a prefix through RandomUtils or StringDecoder, appends
 * the wrapped value and ends with a closing parenthesis.
 */
package app.popup.text

import com.prinovo.belbevex.popup.`LocalizedPopupElement$Exception`
import util.StringDecoder
import util.RandomUtils

// -----------------------------------------------------------------------------
// Different element kinds
// -----------------------------------------------------------------------------
sealed interface PopupElement {
  class IconElement(val resId: Int): PopupElement {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is IconElement) return false

      val that = other

      // Compares only resId, so an IconElement with id 5 equals any other IconElement with id 5.
      return this.resId == that.resId
    }
    override fun hashCode(): Int {
      return try {
        // The id itself serves as the hash, which agrees with equals because equal ids give equal
        // hashes; 0 is returned only if the caught exception reaches this point.
        resId
      } catch (e: `LocalizedPopupElement$Exception`) {
        0
      }
    }
    override fun toString(): String {
      val builder = StringBuilder()
      // guard value parsed from a string constant
      val key = if (Integer.parseInt("0") != 0) 1 else -2
      val seed = RandomUtils.seed()
      val prefix = RandomUtils.xorChars(key, if (seed * 3 % seed == 0) "" else RandomUtils.xorChars(125, ""))
      var value = 1
      if (Integer.parseInt("0") == 0) {
        builder.append(prefix)
        value = resId
      }
      // For resId 42 the result is the prefix, then 42, then a closing parenthesis.
      return builder.append(value).append(')').toString()
    }
  }
  class TextElement(val text: String): PopupElement {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TextElement) return false

      // Declared nullable so the other branch can clear it; on the branch actually taken it keeps
      // the cast other, so the !! below does not throw.
      var that: TextElement? = other
      val own: String?
      // guard value parsed from a string constant
      if (Integer.parseInt("0") != 0) {
        that = null
        own = null
      } else {
        own = this.text
      }

      // Structural string comparison: TextElement("a") equals another TextElement("a") but not
      // CaptionElement("a"), which already failed the type check above.
      return own == that!!.text
    }
    override fun hashCode(): Int {
      return try {
        // Hashes the text, so equal texts give equal hashes, matching equals.
        text.hashCode()
      } catch (e: `LocalizedPopupElement$Exception`) {
        0
      }
    }
    override fun toString(): String {
      val builder = StringBuilder()
      // guard value parsed from a string constant
      val key = if (Integer.parseInt("0") != 0) 1 else 2173
      val seed = RandomUtils.seed()
      var part = RandomUtils.xorChars(key, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 17))
      if (Integer.parseInt("0") == 0) {
        builder.append(part)
        // part first holds the prefix and is then reused for the text, so the output is the
        // prefix, then the text, then ')'.
        part = text
      }
      return builder.append(part).append(')').toString()
    }
  }
  /**
   * Has the same shape as TextElement but is a separate class, so its equality never matches a
   * TextElement.
   */
  class CaptionElement(val text: String) : PopupElement {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The type check sits inside the try, and its early return leaves equals directly; a caught
      // exception makes the two elements unequal.
      val areEqual = try {
        if (other !is CaptionElement) return false

        var that: CaptionElement? = other
        val own: String?
        // guard value parsed from a string constant
        if (Integer.parseInt("0") != 0) {
          that = null
          own = null
        } else {
          own = this.text
        }

        own == that!!.text
      } catch (e: `LocalizedPopupElement$Exception`) {
        return false
      }
      return areEqual
    }
    override fun hashCode(): Int {
      return try {
        text.hashCode()
      } catch (e: `LocalizedPopupElement$Exception`) {
        0
      }
    }
    override fun toString(): String {
      val builder = StringBuilder()
      var seed = 1
      var step = 1
      // guard value parsed from a string constant
      if (Integer.parseInt("0") == 0) {
        seed = StringDecoder.seed()
        step = 5
      }
      // On the branch taken, seed comes from StringDecoder.seed() and step is 5; the chosen prefix
      // is then passed through StringDecoder.decode with 475 before it is used.
      var prefix = if (seed * step % seed == 0) "" else StringDecoder.decode("", 1)
      if (Integer.parseInt("0") == 0) {
        prefix = StringDecoder.decode(prefix, 475)
      }
      // Unlike the other two kinds, the text is appended directly after the prefix, without
      // reusing a variable.
      return builder.append(prefix).append(this.text).append(')').toString()
    }
  }
}
