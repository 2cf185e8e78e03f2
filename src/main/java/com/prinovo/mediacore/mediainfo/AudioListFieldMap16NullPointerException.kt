package com.prinovo.mediacore.mediainfo

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class AudioListFieldMap16NullPointerException : RuntimeException()
