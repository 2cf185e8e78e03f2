package com.prinovo.mediacore.videothumb

/** Holds the unchecked exception that callers import from VideoThumbnails. */
class VideoThumbnails {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class NullPointerException : RuntimeException()
}
