package com.prinovo.belbevex.experiences

/** Holds the unchecked exception that callers import from PopupExperienceKt. */
class PopupExperienceKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ArrayOutOfBoundsException : RuntimeException()
}
