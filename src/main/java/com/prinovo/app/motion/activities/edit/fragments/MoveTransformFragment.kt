package com.prinovo.app.motion.activities.edit.fragments

/** Holds the unchecked exception that callers import from MoveTransformFragment. */
class MoveTransformFragment {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ParseException : RuntimeException()
}
