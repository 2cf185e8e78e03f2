/*
 * Carries a feed together with the server's result string and timestamp.
 */
package com.prinovo.app.motion.feed

data class FeedContentResponse(
    val result: String,
    val serverTimestamp: Long,
    val feed: Feed,
)
