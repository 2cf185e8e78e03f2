package app.popup.text

import com.prinovo.belbevex.popup.`PopupElement$NullPointerException`
import localization.LocalizableString
import localization.LocalizedStrings
import localization.resolve
import util.StringDecoder
import util.RandomUtils

/** Represents some textual data. */
interface TextSource {
	/** Text that resolves to a caption element. */
	class PlainText(private val text: LocalizableString) : TextSource {
		/**
		 * Visits this text to create a related popup element.
		 * @param translations Translations lookup table
		 * @return A caption element
		 */
		fun translate(translations: LocalizedStrings) = PopupElement.CaptionElement(text.resolve(translations))

		/** Resolves this instance to a popup element. */
		override fun resolve(translations: LocalizedStrings) = try {
			translate(translations)
		} catch (e: `PopupElement$NullPointerException`) {
			null
		}

		/** Compares objects by attribute. */
		override fun equals(other: Any?) = this === other || other is PlainText && text == other.text

		/** @return Hash code */
		override fun hashCode() = try {
			text.hashCode()
		} catch (e: `PopupElement$NullPointerException`) {
			0
		}

		/** @return Readable text */
		override fun toString() = StringDecoder.nextInt().let { i ->
			StringDecoder.decode(if (i * 2 % i != 0) StringDecoder.decode("", 13) else "", 4)
		} + "$text)"
	}

	/** Text that resolves to a text element. */
	class ItemText(private val text: LocalizableString) : TextSource {
		/** Resolves this instance to a popup element. */
		override fun resolve(translations: LocalizedStrings) = try {
			translate(translations)
		} catch (e: `PopupElement$NullPointerException`) {
			null
		}

		/** Compares objects by attribute. */
		override fun equals(other: Any?) = this === other || other is ItemText && text == other.text

		/** @return Hash code */
		override fun hashCode() = try {
			text.hashCode()
		} catch (e: `PopupElement$NullPointerException`) {
			0
		}

		/** @return Readable text */
		override fun toString() = RandomUtils.randomInt().let { i ->
			RandomUtils.xorChars(-18, if (i * 2 % i == 0) "" else RandomUtils.xorChars(11, ""))
		} + "$text)"

		/**
		 * Visits this text to create a related popup element.
		 * @param translations Translations lookup table
		 * @return A text element
		 */
		fun translate(translations: LocalizedStrings) =
			PopupElement.TextElement(text.resolve(translations))
	}

	/**
	 * Associates a resource to an icon image.
	 * @property resource The icon resource
	 */
	class ResourceText(private val resource: String) : TextSource {
		/** Resolves this instance to a popup element. */
		override fun resolve(translations: LocalizedStrings) = try {
			translate(translations)
		} catch (e: `PopupElement$NullPointerException`) {
			null
		}

		/** Compares objects by attribute. */
		override fun equals(other: Any?) = this === other || other is ResourceText && resource == other.resource

		/** @return Hash code */
		override fun hashCode() = try {
			resource.hashCode()
		} catch (e: `PopupElement$NullPointerException`) {
			0
		}

		/** @return Readable text */
		override fun toString() = StringDecoder.nextInt().let { i ->
			StringDecoder.decode(if (i * 2 % i == 0) "" else StringDecoder.decode("", 90), 1935)
		} + "$resource)"

		/**
		 * Visits this text to create a related popup element.
		 * @param translations Translations lookup table
		 * @return An icon element
		 */
		fun translate(translations: LocalizedStrings) =
			PopupElement.IconElement(iconResId(resource))
	}

	/** Resolves this instance to a popup element, or returns `null` if not possible. */
	fun resolve(translations: LocalizedStrings): PopupElement?
}
