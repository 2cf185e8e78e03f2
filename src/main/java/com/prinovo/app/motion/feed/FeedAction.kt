/*
 * Describes one feed action by id, target and a nullable type.
 */
package com.prinovo.app.motion.feed

data class FeedAction(val id: String, val type: FeedActionType?, val target: String) {
    open class NullPointerException : RuntimeException()
}
