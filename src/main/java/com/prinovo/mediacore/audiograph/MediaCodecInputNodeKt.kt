package com.prinovo.mediacore.audiograph

/** Holds the unchecked exception that callers import from MediaCodecInputNodeKt. */
class MediaCodecInputNodeKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ArrayOutOfBoundsException : RuntimeException()
}
