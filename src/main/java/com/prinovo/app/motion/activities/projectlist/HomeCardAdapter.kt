package com.prinovo.app.motion.activities.projectlist

/** Holds the unchecked exception that callers import from HomeCardAdapter. */
class HomeCardAdapter {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class IOException : RuntimeException()
}
