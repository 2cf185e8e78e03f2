package com.prinovo.ext

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `WrappedHttpsCallable$awaitResult$2$1$Exception` : RuntimeException()
