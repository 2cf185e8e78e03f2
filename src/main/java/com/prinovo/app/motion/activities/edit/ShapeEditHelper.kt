package com.prinovo.app.motion.activities.edit

/** Holds the unchecked exception that callers import from ShapeEditHelper. */
class ShapeEditHelper {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ArrayOutOfBoundsException : RuntimeException()
}
