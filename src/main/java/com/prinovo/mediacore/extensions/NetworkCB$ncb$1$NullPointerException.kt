package com.prinovo.mediacore.extensions

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `NetworkCB$ncb$1$NullPointerException` : RuntimeException()
