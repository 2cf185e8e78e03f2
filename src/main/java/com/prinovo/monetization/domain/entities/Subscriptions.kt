package com.prinovo.monetization.domain.entities

/** Holds the unchecked exception that callers import from Subscriptions. */
class Subscriptions {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ArrayOutOfBoundsException : RuntimeException()
}
