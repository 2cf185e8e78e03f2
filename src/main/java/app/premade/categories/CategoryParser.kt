/*
 * Turns one category JSON object into a section whose items are resolved by id against the
 * already-parsed item list. When shuffling is on, the items are reordered with the shared Random
 * before PremadeSectionMapper localizes the group with the given strings.
 */
package app.premade.categories

import app.content.PremadeContent
import app.content.PremadeSectionMapper
import app.content.TextGroup
import app.features.mapStrings
import localization.LocalizableString
import localization.LocalizedStrings
import cipher.StringCipher
import org.json.JSONObject
import java.util.Random

class CategoryParser(
    private val shuffleItems: Boolean,
    private val random: Random,
    private val strings: LocalizedStrings,
    private val items: List<PremadeContent>
) {
    /**
     * A new ItemByIdFinder is built on each call, so each id is resolved by a linear scan over
     * items; an id with no match gives null from findItemById.
     */
    fun parseCategory(object_: JSONObject) = TextGroup(
        id = object_.getString(StringCipher.decode(551, "")),
        text = LocalizableString(
            value = object_.getString(StringCipher.decode(4, "")),
            key = object_.getString(StringCipher.decode(533, ""))
        ),
        items = object_.getJSONArray(StringCipher.decode(551, "")).mapStrings(ItemByIdFinder(items)::findItemById).let {
            // Drawing from the injected random here advances it, so category order chosen later by
            // the caller depends on how many items were shuffled first.
            if (shuffleItems) it.shuffled(random) else it
        }
    ).let { group -> PremadeSectionMapper.mapSection(group, strings) }
}
