package com.dormevan.brimedex.ui.mainscreen

/** Holds the unchecked exception that callers import from BrimeDexFragmentArgs. */
class BrimeDexFragmentArgs {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class NullPointerException : RuntimeException()
}
