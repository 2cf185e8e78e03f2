package com.prinovo.app.motion.feed

enum class FeedCardOverlay {
    NONE, DARKEN, LIGHTEN, HERO;

    open class NullPointerException : RuntimeException()
}
