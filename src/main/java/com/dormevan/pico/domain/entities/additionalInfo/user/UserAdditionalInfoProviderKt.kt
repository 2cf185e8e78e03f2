package com.dormevan.pico.domain.entities.additionalInfo.user

/** Holds the unchecked exception that callers import from UserAdditionalInfoProviderKt. */
class UserAdditionalInfoProviderKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ParseException : RuntimeException()
}
