package com.dormevan.brimedex.ui.mainscreen

/** Holds the unchecked exception that callers import from BrimeDexCustomFragmentArgs. */
class BrimeDexCustomFragmentArgs {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ArrayOutOfBoundsException : RuntimeException()
}
