package com.dormevan.pico.utils.http

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `GzipRequestInterceptor$ArrayOutOfBoundsException` : RuntimeException()
