/*
 * Sorts feed cards by publish date, newest first; null dates sort last.
 */
package app.feed

import com.prinovo.app.motion.feed.FeedCard

class FeedCardDateComparator : Comparator<FeedCard> {
    override fun compare(o1: FeedCard, o2: FeedCard) = compareValues(o2.publishDate, o1.publishDate)
}
