package com.prinovo.app.motion.activities.projectlist

/** Holds the unchecked exception that callers import from ProjectPackageSaveItem. */
class ProjectPackageSaveItem {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class NullPointerException : RuntimeException()
}
