package com.prinovo.widget

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class VibratorHelperFailure : RuntimeException()
