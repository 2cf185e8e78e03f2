package com.prinovo.monetization.ui.entities

/** Holds the unchecked exception that callers import from SubscriptionItems. */
class SubscriptionItems {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ArrayOutOfBoundsException : RuntimeException()
}
