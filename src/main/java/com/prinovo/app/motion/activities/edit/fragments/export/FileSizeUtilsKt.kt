package com.prinovo.app.motion.activities.edit.fragments.export

/** Holds the unchecked exception that callers import from FileSizeUtilsKt. */
class FileSizeUtilsKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class IOException : RuntimeException()
}
