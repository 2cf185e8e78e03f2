package com.prinovo.coerce

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `CoerceKt$Exception` : RuntimeException()
