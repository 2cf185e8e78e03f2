package com.prinovo.app.motion.feed

/** The icon of a feed notice; the feed function names none that the app draws. */
enum class FeedNoticeIcon
