package com.prinovo.account

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class InlinedIOException : RuntimeException()
