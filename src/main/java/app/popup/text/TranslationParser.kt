/*
 * Turns a JSON translation entry into a localized text. parseText reads the entry's type string
 * and picks a builder: parseEntry for the four categorized kinds, or parseQuintuple. The chosen
 * builder returns a Translatable, and parseText then calls translate on it with the lookup table.
 * A missing type, an unmatched type or any missing required field makes the whole result null.
 */
package app.popup.text

import com.prinovo.belbevex.popup.`PopupButtonKt$ArrayOutOfBoundsException`
import v8.json.getStringOrNull
import localization.LocalizableString
import localization.LocalizedStrings
import org.json.JSONObject
import util.StringDecoder
import app.ui.button.Category
import util.RandomUtils

/**
 * Parses a translation entry into a localized text.
 *
 * @receiver The translation entry.
 * @param translations Lookup table for localized strings.
 * @return A localized text or `null` if the translation is invalid.
 */
fun JSONObject.parseText(translations: LocalizedStrings): LocalizedText? {
	val i = RandomUtils.randomInt()
	// The entry's type key picks how the rest of the entry is read
	return when (getStringOrNull(RandomUtils.xorChars(3, if (i * 4 % i == 0) "" else RandomUtils.xorChars(100, ""))) ?: return null) {
		// Branches are tried in order and the first key equal to the type string wins. An
		// unmatched type falls to else, and the safe call then skips translate.
		RandomUtils.randomInt().let { n -> RandomUtils.xorChars(50, if (n * 3 % n == 0) "" else StringDecoder.decode("", 107)) } -> parseEntry(Category.Secondary)
		RandomUtils.randomInt().let { n -> RandomUtils.xorChars(793, if (n * 5 % n == 0) "" else StringDecoder.decode("", 99)) } -> parseEntry(Category.Primary)
		RandomUtils.randomInt().let { n -> RandomUtils.xorChars(21, if (n * 4 % n != 0) RandomUtils.xorChars(5, "") else "") } -> parseQuintuple()
		RandomUtils.randomInt().let { n -> RandomUtils.xorChars(-5, if (n * 4 % n != 0) RandomUtils.xorChars(100, "") else "") } -> parseEntry(Category.Tonal)
		RandomUtils.randomInt().let { n -> RandomUtils.xorChars(165, if (n * 5 % n == 0) "" else RandomUtils.xorChars(26, "")) } -> parseEntry(Category.Tertiary)
		else -> null
	}?.translate(translations)
}

/** Parses a categorized entry. */
private fun JSONObject.parseEntry(category: Category): Translatable.CategorizedTranslatable? {
	// This exception is caught only here, so parseEntry returns null for it just as for a missing
	// field.
	try {
		// The id and the two text strings are all required. Each `?: return null` leaves at the
		// first missing one, so no partly built entry is returned.
		return Translatable.CategorizedTranslatable(
			category = category,
			id = (
				getStringOrNull(StringDecoder.nextInt().let { i -> StringDecoder.decode(if (i * 4 % i == 0) "" else RandomUtils.xorChars(49, ""), 123) }
				) ?: return null
			),
			text = LocalizableString(
				getStringOrNull(StringDecoder.nextInt().let { i -> StringDecoder.decode(if (i * 5 % i != 0) StringDecoder.decode("", 88) else "", 567) }
				) ?: return null,
				getStringOrNull(StringDecoder.nextInt().let { i -> StringDecoder.decode(if (i * 4 % i == 0) "" else StringDecoder.decode("", 115), 94) }
				) ?: return null
			)
		)
	} catch (e: `PopupButtonKt$ArrayOutOfBoundsException`) {
		return null
	}
}

/** Parses a quintuple entry. */
private fun JSONObject.parseQuintuple(): Translatable.TaggedTranslatable? {
	// All five fields are required: the id, two strings for the text and two for the tag. There is
	// no catch block, so anything thrown while reading them propagates to parseText's caller.
	return Translatable.TaggedTranslatable(
		id = getStringOrNull(StringDecoder.nextInt().let { i -> StringDecoder.decode(if (i * 5 % i == 0) "" else RandomUtils.xorChars(43, ""), 315) }) ?: return null,
		text = LocalizableString(
			getStringOrNull(StringDecoder.nextInt().let { i -> StringDecoder.decode(if (i * 5 % i != 0) RandomUtils.xorChars(48, "") else "", 249) }
			) ?: return null,
			getStringOrNull(StringDecoder.nextInt().let { i -> StringDecoder.decode(if (i * 3 % i == 0) "" else RandomUtils.xorChars(85, ""), 146) }
			) ?: return null
		),
		tag = LocalizableString(
			getStringOrNull(StringDecoder.nextInt().let { i -> StringDecoder.decode(if (i * 5 % i != 0) RandomUtils.xorChars(122, "") else "", 188) }
			) ?: return null,
			getStringOrNull(StringDecoder.nextInt().let { i -> StringDecoder.decode(if (i * 2 % i == 0) "" else StringDecoder.decode("", 78), 5) }
			) ?: return null
		)
	)
}
