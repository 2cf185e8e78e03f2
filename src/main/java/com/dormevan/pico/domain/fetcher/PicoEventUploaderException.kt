package com.dormevan.pico.domain.fetcher

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class PicoEventUploaderException : RuntimeException()
