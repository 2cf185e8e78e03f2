package com.prinovo.template.importpreview.ui

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class ParseException : RuntimeException()
