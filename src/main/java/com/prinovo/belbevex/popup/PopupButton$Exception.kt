package com.prinovo.belbevex.popup

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `PopupButton$Exception` : RuntimeException()
