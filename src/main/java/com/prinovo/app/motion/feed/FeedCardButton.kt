/*
 * Holds a feed button's label, optional icon and the FeedAction it carries; equality and copying
 * come from the data class.
 */
package com.prinovo.app.motion.feed

data class FeedCardButton(val label: String, val icon: FeedCardButtonIcon?, val action: FeedAction) {
    open class Exception : RuntimeException()
}
