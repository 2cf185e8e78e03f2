package com.prinovo.mediacore.videothumb

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `BitmapCacheWriterTask$ArrayOutOfBoundsException` : RuntimeException()
