package com.prinovo.ext

/** Holds the unchecked exception that callers import from ContentResolverExt. */
class ContentResolverExt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ArrayOutOfBoundsException : RuntimeException()
}
