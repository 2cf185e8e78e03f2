/*
 * Enumerates the five overlay values a FeedCardImage may reference, NONE among them.
 */
package com.prinovo.app.motion.feed

enum class FeedCardOverlay {
    NONE, DARKEN, LIGHTEN, HERO, PLAY;

    open class NullPointerException : RuntimeException()
}
