package com.prinovo.app.motion.feed

enum class FeedCardButtonIcon {
    DOWNLOAD, SHOP, SHARE, REPORT;

    open class IOException : RuntimeException()
}
