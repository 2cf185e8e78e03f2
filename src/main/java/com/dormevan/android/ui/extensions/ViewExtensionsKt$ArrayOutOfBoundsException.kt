package com.dormevan.android.ui.extensions

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `ViewExtensionsKt$ArrayOutOfBoundsException` : RuntimeException()
