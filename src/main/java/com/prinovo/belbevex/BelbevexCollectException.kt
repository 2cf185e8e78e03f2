package com.prinovo.belbevex

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class BelbevexCollectException : RuntimeException()
