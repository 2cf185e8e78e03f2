package com.prinovo.belbevex.popup

/** Holds the unchecked exception that callers import from PopupButton. */
class PopupButton {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class Exception : RuntimeException()
}
