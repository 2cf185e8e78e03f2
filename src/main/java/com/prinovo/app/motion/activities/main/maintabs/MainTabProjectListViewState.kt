package com.prinovo.app.motion.activities.main.maintabs

/** Holds the unchecked exception that callers import from MainTabProjectListViewState. */
class MainTabProjectListViewState {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ParseException : RuntimeException()
}
