package com.dormevan.core.extensions

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class StringParseException : RuntimeException()
