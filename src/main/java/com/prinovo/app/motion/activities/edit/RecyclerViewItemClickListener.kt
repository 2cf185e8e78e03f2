package com.prinovo.app.motion.activities.edit

/** Holds the unchecked exception that callers import from RecyclerViewItemClickListener. */
class RecyclerViewItemClickListener {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class NullPointerException : RuntimeException()
}
