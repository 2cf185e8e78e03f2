/*
 * Turns text ids into display strings, either from Android string resources looked up by name or
 * from per-locale tables parsed out of XML. readLocaleTable and readNamedEntry build a
 * LocalizedStrings from the XML: a map from locale name to a key-to-text map.
 * resolveLocalizedString and pickLocalizedString then pick the entry whose locale best fits the
 * device configuration. The order they try is an exact tag, then a prefix, then one fixed fallback
 * entry, then the first entry found. StringResources only forwards to these extensions.
 */
package app.strings

import android.content.Context
import androidx.core.os.ConfigurationCompat
import app.util2.readElementText
import app.util2.skipSubtree
import com.prinovo.app.motion.scene.MalformedXMLException
import org.xmlpull.v1.XmlPullParser
import text.StringTable
import util.StringDecoder
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Ids with neither prefix come back unchanged. An unresolvable resource id yields its bare name,
 * and a table id that no locale holds yields its key.
 */
fun LocalizedStrings.resolveLocalizedString(
    context: Context,
    stringId: String
): String {
    // Prefixed ids may refer to Android string resources
    if (stringId.startsWith(StringTable.decode("", 5)) && allowAppStrings) {
        val resources = context.getResources()

        // The resource name is whatever follows the first 11 characters of the id.
        val resourceName = stringId.drop(11)
        val resId: Int = resources.getIdentifier(
            resourceName,
            StringTable.decode("", 2915),
            context.getPackageName()
        )

        // getIdentifier gives 0 when the package has no resource of that name and type.
        if (resId != 0) {
            return context.getString(resId)
        }

        // Unresolved resource: fall back to the bare name
        return "" + resourceName
    }

    if (!stringId.startsWith(StringTable.decode("", 12))) {
        return stringId
    }

    // The table key is the id without its first 8 characters.
    val stringIdKey = stringId.substring(8)
    val localeNameMap: Map<String, Map<String, String>> =
        localeNameStringMap

    // Only locales whose map holds the key are offered to getFirstMatch, so the device locale is
    // ranked against tags that can supply this string.
    val matchingLanguages: MutableMap<String, Map<String, String>> =
        LinkedHashMap()
    for ((key, value) in localeNameMap) {
        val langMap: Map<String, String> = value
        if (langMap.containsKey(stringIdKey)) {
            matchingLanguages.put(key, langMap)
        }
    }

    val availableLocaleTags: Set<String> = matchingLanguages.keys

    val bestMatch =
        ConfigurationCompat.getLocales(context.getResources().getConfiguration()).getFirstMatch(
            availableLocaleTags.toTypedArray())
    // Both sides are lowercased, so comparisons ignore case. For example, tag en-US becomes en-us,
    // which equals neither en nor fr but starts with en, so the en map becomes the language match.
    val bestLocale = (bestMatch?.toLanguageTag() ?: Locale.ENGLISH.toLanguageTag()).lowercase(Locale.ENGLISH)

    var bestResult: String? = null
    var languageMatch: String? = null
    var anyMatch: String? = null

    // Exact tag first, then a prefix match, then the designated fallback entry, then any entry
    for ((key, value) in localeNameMap) {
        val localeName = key.lowercase(Locale.ENGLISH)
        val langMap: Map<String, String> = value

        if (bestLocale == localeName) {
            // An exact-tag map lacking the key does not end the search; the scan goes on.
            val match = langMap.get(stringIdKey)
            if (match != null) {
                return match
            }
        } else if (bestLocale.startsWith(localeName) && languageMatch == null) {
            // This can store null when the map lacks the key, and a later prefix map may then fill
            // it.
            languageMatch = langMap.get(stringIdKey)
        } else if (localeName == StringTable.decode("", 1711)) {
            // Keeps an earlier fallback value when this map lacks the key.
            bestResult = langMap.get(stringIdKey) ?: bestResult
        }

        if (anyMatch == null) {
            anyMatch = langMap.get(stringIdKey)
        }
    }

    if (languageMatch == null) {
        // The else branch reads as anyMatch ?: key, so the bare key is the last resort.
        return if (bestResult != null) bestResult else anyMatch ?: "" + stringIdKey
    }
    return languageMatch
}

// ============================================================================
// Parsing Functions
// ============================================================================

fun XmlPullParser.readLocaleTable(
    namespace: String?
): LocalizedStrings {
    this.require(XmlPullParser.START_TAG, namespace, StringTable.decode("", 98))
    val localeNameMap: MutableMap<String, Map<String, String>> =
        LinkedHashMap()

    // Every child is consumed down to its own end tag, so the next END_TAG seen here belongs to
    // the table element itself.
    while (next() != XmlPullParser.END_TAG) {
        if (getEventType() != XmlPullParser.START_TAG) {
            continue
        }
        val depth = getDepth()
        when (getName()) {
            StringTable.decode("", 4) -> {
                val (first, second) = readNamedEntry(
                    namespace
                )
                val localeName = first
                val stringMap = second
                // Locale names must be unique as written. Two names that differ only in case both
                // pass, and the lookups above then treat them alike.
                if (localeNameMap.containsKey(localeName)) {
                    throw MalformedXMLException(StringTable.decode("", 50) + localeName + StringTable.decode("", 4))
                }
                localeNameMap.put(localeName, stringMap)
            }

            else -> {
                skipSubtree()
            }
        }
        // At a child's end tag, getDepth equals its depth at the start tag. This check requires
        // readNamedEntry and skipSubtree to stop exactly there.
        if (getEventType() != XmlPullParser.END_TAG || getDepth() != depth) {
            throw IllegalStateException(StringTable.decode("", 135))
        }
    }
    // Tables read from XML always allow resource references.
    return LocalizedStrings(localeNameMap, true)
}

private fun XmlPullParser.readNamedEntry(
    namespace: String?
): Pair<String, Map<String, String>> {
    this.require(XmlPullParser.START_TAG, namespace, StringDecoder.decode(74, ""))

    // A missing locale attribute is a MalformedXMLException, not a null name.
    val locale = getAttributeValue(namespace, StringDecoder.decode(65, ""))
        ?: throw MalformedXMLException(StringDecoder.decode(-59, ""))

    val stringMap: MutableMap<String, String> = LinkedHashMap()

    while (next() != XmlPullParser.END_TAG) {
        if (getEventType() != XmlPullParser.START_TAG) {
            continue
        }
        val depth = getDepth()
        when (getName()) {
            StringDecoder.decode(6, "") -> {
                val key = getAttributeValue(namespace, StringDecoder.decode(149, ""))
                    ?: throw MalformedXMLException(StringDecoder.decode(6, ""))
                val value = readElementText()
                // A repeated key within one locale is rejected rather than overwritten.
                if (stringMap.containsKey(key)) {
                    throw MalformedXMLException(StringDecoder.decode(2013, "") + key + StringDecoder.decode(945, ""))
                }
                stringMap.put(key, value)
            }

            else -> {
                skipSubtree()
            }
        }
        // The same end-tag check as in readLocaleTable, here applied to readElementText and
        // skipSubtree.
        if (getEventType() != XmlPullParser.END_TAG || getDepth() != depth) {
            throw IllegalStateException(StringDecoder.decode(11, ""))
        }
    }

    return locale to stringMap
}

/**
 * This is the same ranking as resolveLocalizedString, over one map of locale to text. Null is
 * returned only for an empty map.
 */
fun Map<String, String>.pickLocalizedString(
    context: Context
): String? {
    val bestMatch =
        ConfigurationCompat.getLocales(context.getResources().getConfiguration()).getFirstMatch(
            keys.toTypedArray())
    val bestLocale = (bestMatch?.toLanguageTag() ?: Locale.ENGLISH.toLanguageTag()).lowercase(Locale.ENGLISH)

    var bestResult: String? = null
    var languageMatch: String? = null
    var anyMatch: String? = null

    for ((lang, text) in this) {
        val language = lang.lowercase(Locale.ENGLISH)

        if (bestLocale == language) {
            return text
        } else if (bestLocale.startsWith(language) && languageMatch == null) {
            languageMatch = text
        } else if (language == StringTable.decode("", 172)) {
            // Unlike the table version, a later fallback entry overwrites an earlier one.
            bestResult = text
        }

        if (anyMatch == null) {
            anyMatch = text
        }
    }

    if (languageMatch != null) {
        return languageMatch
    }
    return bestResult ?: anyMatch
}

// Prefixed references are looked up as string resources; anything else is returned unchanged
fun String.resolveResourceReference(context: Context): String {
    // Unlike resolveLocalizedString, an unresolved name here yields an empty string, and this
    // check needs no allowAppStrings flag.
    if (startsWith(StringDecoder.decode(385, ""))) {
        val resources = context.getResources()
        val resourceName = drop(11)
        val resId: Int = resources.getIdentifier(
            resourceName,
            StringDecoder.decode(4, ""),
            context.getPackageName()
        )
        return if (resId != 0) {
            context.getString(resId)
        } else {
            ""
        }
    }
    return this
}

/** The lookups above under the one name that their Java-style callers use. */
object StringResources {
    /** With neither translations nor app strings to look in, the id is the text itself. */
    fun resolveLocalizedString(strings: LocalizedStrings, context: Context, stringId: String): String =
        if (strings.localeNameStringMap.isEmpty() && !strings.allowAppStrings) stringId
        else strings.resolveLocalizedString(context, stringId)

    fun resolveResourceReference(reference: String, context: Context): String = reference.resolveResourceReference(context)

    fun pickLocalizedString(strings: Map<String, String>, context: Context): String? = strings.pickLocalizedString(context)
}
