/*
 * Joins into one string, in this order, a decoded text piece, the feed's new-recommendation flag,
 * a second decoded piece and the recommendations marked as new downloads.
 */
package com.prinovo.app.motion.activities.main

import text.StringTable
import util.StringDecoder

/** () -> String — builds a summary of recommendation items */
internal class ItemListSummary(private val feed: RecommendationFeed) : Function0<String> {
    override fun invoke(): String {
        val sb = StringBuilder()
        val seed = StringDecoder.seed()
        sb.append(StringDecoder.decode(6, if (seed * 5 % seed == 0) "" else StringTable.decode("", 100)))
        // The Boolean is appended as the text true or false.
        sb.append(ElementLibraryCache.hasNewRecommendations(feed))
        val seed2 = StringDecoder.seed()
        sb.append(StringDecoder.decode(187, if (seed2 * 4 % seed2 != 0) StringTable.decode("", 15) else ""))
        // The filtered list is appended through List.toString, so no matches adds the text [].
        sb.append(feed.recommendations.filter { it.isNewDownload })
        return sb.toString()
    }
}
