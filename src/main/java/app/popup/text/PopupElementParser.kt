/*
 * Turns a JSONObject into a PopupElement by reading a kind string, choosing a parser for that
 * kind, and resolving the parsed TextSource against the supplied translations. Each parser reads
 * its keys with getStringOrNull and returns null as soon as one is missing. An absent key, an
 * unknown kind, or a hash match whose string comparison fails therefore ends in a null result
 * rather than an exception. A separate lookup maps icon names to drawable resource ids, and for
 * one name it picks between two ids by Android API level.
 */
package app.popup.text

import android.os.Build
import com.prinovo.belbevex.popup.`PopupElementKt$ParseException`
import v8.json.getStringOrNull
import localization.LocalizableString
import localization.LocalizedStrings
import org.json.JSONObject
import util.StringDecoder
import util.RandomUtils

// -----------------------------------------------------------------------------
// Parser for popup elements from JSON
// -----------------------------------------------------------------------------

fun JSONObject.parseElement(translations: LocalizedStrings): PopupElement? {
  val kindSeed = RandomUtils.seed()
  // A missing kind key returns null before any dispatch happens.
  val kind = getStringOrNull(RandomUtils.xorChars(166, if (kindSeed * 5 % kindSeed != 0) RandomUtils.xorChars(19, "") else "")) ?: return null
  // dispatch on the hash first, then confirm with the decoded name
  val source: TextSource? = when (kind.hashCode()) {
    // Each branch yields null when the full string check fails, so a different kind that happens
    // to share this hash produces no element.
    110371416 -> {
      val seed = RandomUtils.seed()
      if (kind == RandomUtils.xorChars(71, if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 24))) parseTextPair(this) else null
    }
    100313435 -> {
      val seed = RandomUtils.seed()
      if (kind == RandomUtils.xorChars(5, if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 39))) parseIcon(this) else null
    }
    -1724546052 -> {
      val seed = RandomUtils.seed()
      if (kind == RandomUtils.xorChars(1855, if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 122))) parseCaption(this) else null
    }
    else -> null
  }
  // Nothing is resolved when source is null; otherwise the TextSource is given the translations
  // and its result is returned as the element.
  return source?.resolve(translations)
}

/**
 * Needs two string keys; if either is absent the pair is dropped and parseElement returns null.
 */
private fun parseTextPair(json: JSONObject): TextSource.ItemText? {
  val nameSeed = RandomUtils.seed()
  val name = json.getStringOrNull(RandomUtils.xorChars(17, if (nameSeed * 3 % nameSeed == 0) "" else RandomUtils.xorChars(61, "")))
    ?: return null
  val captionSeed = RandomUtils.seed()
  val caption = json.getStringOrNull(RandomUtils.xorChars(-3, if (captionSeed * 4 % captionSeed == 0) "" else StringDecoder.decode("", 73)))
    ?: return null
  // name is passed first and caption second to LocalizableString.
  return TextSource.ItemText(LocalizableString(name, caption))
}

private fun parseIcon(json: JSONObject): TextSource.ResourceText? {
  val seed = RandomUtils.seed()
  // The resource name is stored as a raw string in ResourceText; no id lookup happens at this
  // point.
  val resource = json.getStringOrNull(RandomUtils.xorChars(2583, if (seed * 2 % seed != 0) StringDecoder.decode("", 37) else "")) ?: return null
  return TextSource.ResourceText(resource)
}

private fun parseCaption(json: JSONObject): TextSource.PlainText? {
  val captionSeed = StringDecoder.seed()
  // Reads two keys in order, each named through StringDecoder.decode; the first missing key stops
  // parsing with null.
  val captionLocal = json.getStringOrNull(StringDecoder.decode(if (captionSeed * 2 % captionSeed != 0) StringDecoder.decode("", 113) else "", 6)) ?: return null
  val textSeed = StringDecoder.seed()
  val text = json.getStringOrNull(StringDecoder.decode(if (textSeed * 4 % textSeed != 0) StringDecoder.decode("", 24) else "", 12))
    ?: return null
  // Has the same pairing shape as parseTextPair but is wrapped as PlainText, so the two kinds stay
  // distinguishable after parsing.
  return TextSource.PlainText(LocalizableString(captionLocal, text))
}

/**
 * Public entry point that passes the name unchanged to resolveIcon.
 */
fun iconResId(name: String): Int {
  return resolveIcon(name)
}

// Maps an icon name to a drawable resource id; unknown names get the default icon.
private fun resolveIcon(resource: String): Int {
  return try {
    // This default is returned for any name without a confirmed match below, including one whose
    // hash matches but whose string comparison fails.
    var resId = 2131231400
    // Branches change resId only after the exact string comparison succeeds, so a name that shares
    // a hash with a known name keeps the default.
    when (resource.hashCode()) {
      -1854767153 -> {
        val seed = RandomUtils.seed()
        if (resource == RandomUtils.xorChars(-54, if (seed * 5 % seed != 0) StringDecoder.decode("", 82) else "")) {
          resId = 2131231407
        }
      }
      -1563411347 -> {
        val seed = RandomUtils.seed()
        if (resource == RandomUtils.xorChars(162, if (seed * 5 % seed != 0) RandomUtils.xorChars(49, "") else "")) {
          resId = 2131231404
        }
      }
      -1309148525 -> {
        val seed = RandomUtils.seed()
        if (resource == RandomUtils.xorChars(5, if (seed * 4 % seed == 0) "" else RandomUtils.xorChars(16, ""))) {
          resId = 2131231402
        }
      }
      -976269459 -> {
        val seed = RandomUtils.seed()
        // this name keeps the default icon
        resource.equals(RandomUtils.xorChars(5, if (seed * 3 % seed != 0) StringDecoder.decode("", 81) else ""))
      }
      -475059709 -> {
        val seed = RandomUtils.seed()
        if (resource == RandomUtils.xorChars(181, if (seed * 2 % seed != 0) StringDecoder.decode("", 72) else "")) {
          resId = 2131231403
        }
      }
      -103677777 -> {
        val seed = RandomUtils.seed()
        if (resource == RandomUtils.xorChars(2193, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 50))) {
          resId = 2131231405
        }
      }
      -34875907 -> {
        val seed = RandomUtils.seed()
        if (resource == RandomUtils.xorChars(6, if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 96))) {
          resId = 2131232351
        }
      }
      2996167 -> {
        val seed = RandomUtils.seed()
        if (resource == RandomUtils.xorChars(3087, if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 45))) {
          // For this name, devices at API level 28 or higher get 2131231188 and older ones get
          // 2131231189; for example, SDK_INT 27 yields 2131231189.
          resId = if (Build.VERSION.SDK_INT >= 28) 2131231188 else 2131231189
        }
      }
      91009700 -> {
        val seed = RandomUtils.seed()
        if (resource == RandomUtils.xorChars(3, if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 126))) {
          resId = 2131232350
        }
      }
      96784904 -> {
        val seed = RandomUtils.seed()
        if (resource == RandomUtils.xorChars(20, if (seed * 3 % seed == 0) "" else RandomUtils.xorChars(63, ""))) {
          resId = 2131231401
        }
      }
      437810057 -> {
        val seed = RandomUtils.seed()
        if (resource == RandomUtils.xorChars(5, if (seed * 3 % seed != 0) RandomUtils.xorChars(112, "") else "")) {
          resId = 2131231406
        }
      }
      1655054676 -> {
        val seed = RandomUtils.seed()
        if (resource == RandomUtils.xorChars(841, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 125))) {
          resId = 2131231399
        }
      }
    }
    // Returns whichever id the matching branch set, or the default when no branch matched.
    resId
  } catch (e: `PopupElementKt$ParseException`) {
    // 0 is never a valid Android resource id; callers receive it only if this exception escapes
    // the lookup.
    0
  }
}
