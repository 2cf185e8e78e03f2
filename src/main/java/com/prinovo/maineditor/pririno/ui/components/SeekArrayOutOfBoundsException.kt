package com.prinovo.maineditor.pririno.ui.components

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class SeekArrayOutOfBoundsException : RuntimeException()
