package com.prinovo.mediacore.extractor

/** Holds the unchecked exception that callers import from BufferedExtractorKt. */
class BufferedExtractorKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class IOException : RuntimeException()
}
