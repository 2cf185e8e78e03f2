/*
 * Builds the resolution choice list: each supported resolution becomes an item, with its detail
 * added to the label when present. When there is no video, the remaining ChoiceType values are
 * also added with a fixed suffix, and the combined list is sorted by resolution.
 */
package app.export6

import app.capability.probe.SupportedResolutionsProvider
import app.media.assets.ChoiceType
import com.prinovo.app.motion.activities.ChoiceItem
import util.StringDecoder

internal fun listFor(hasVideo: Boolean): List<ChoiceItem> = buildItems(hasVideo)

private fun buildItems(hasVideo: Boolean): List<ChoiceItem> {
    val supported = SupportedResolutionsProvider.supportedResolutions()

    val true_ = supported.map { t ->
        if (t.detail != null) {
            ChoiceItem(t.labelRes, buildString {
                append(t.labelRes)
                append(StringDecoder.decode("", 1403))
                append(t.detail)
                append(')')
            })
        } else {
            ChoiceItem(t.labelRes)
        }
    }
    // Unsupported types are offered only when hasVideo is false; with video the list holds
    // supported entries alone.
    val low = if (!hasVideo) {
        val filtered = ChoiceType.values().toSet().minus(supported).map { t ->
            ChoiceItem(t.labelRes, buildString {
                append(t.labelRes)
                append(StringDecoder.decode("", 7))
            })
        }

        filtered
    } else {
        emptyList<ChoiceItem>()
    }

    // Highest value first
    return (true_ + low).sortedWith(object : Comparator<ChoiceItem> {
        override fun compare(k: ChoiceItem, k1: ChoiceItem): Int {
            // The arguments are swapped, so the order is descending: resolutions 720 and 1080 come
            // out as 1080, then 720.
            return compareValues(k1.resolution, k.resolution)
        }
    })

}
