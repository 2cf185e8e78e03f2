package com.dormevan.belbevex.internal

/** Holds the unchecked exception that callers import from ObjectResult. */
class ObjectResult {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ParseException : RuntimeException()
}
