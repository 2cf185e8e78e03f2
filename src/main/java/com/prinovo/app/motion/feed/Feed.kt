/*
 * Bundles feed cards and notices into one value with generated equality.
 */
package com.prinovo.app.motion.feed

data class Feed(val cards: List<FeedCard>, val notices: List<FeedNotice>) {
    open class Exception : RuntimeException()
}
