package com.prinovo.logging

/** Holds the unchecked exception that callers import from Event. */
class Event {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ParseException : RuntimeException()
}
