/*
 * Holds a notice's text and app day, plus an optional icon, custom icon URL and action.
 */
package com.prinovo.app.motion.feed

data class FeedNotice(
    val id: String,
    val icon: FeedNoticeIcon?,
    val customIconUrl: String?,
    val action: FeedAction?,
    val text: String,
    val appDay: Int,
)
