/*
 * Enumerates the five icon values a FeedCardButton may reference; declaration order fixes each
 * ordinal.
 */
package com.prinovo.app.motion.feed

enum class FeedCardButtonIcon {
    DOWNLOAD, SHOP, SHARE, REPORT, LINK;

    open class IOException : RuntimeException()
}
