package com.dormevan.brimedex.ui.overlay.view.extensions

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `ActivityExtensionsKt$ArrayOutOfBoundsException` : RuntimeException()
