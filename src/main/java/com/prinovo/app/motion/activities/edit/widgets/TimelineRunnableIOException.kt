package com.prinovo.app.motion.activities.edit.widgets

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class TimelineRunnableIOException : RuntimeException()
