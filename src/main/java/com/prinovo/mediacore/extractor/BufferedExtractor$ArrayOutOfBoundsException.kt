package com.prinovo.mediacore.extractor

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `BufferedExtractor$ArrayOutOfBoundsException` : RuntimeException()
