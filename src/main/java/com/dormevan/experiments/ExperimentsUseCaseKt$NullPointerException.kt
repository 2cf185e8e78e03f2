package com.dormevan.experiments

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `ExperimentsUseCaseKt$NullPointerException` : RuntimeException()
