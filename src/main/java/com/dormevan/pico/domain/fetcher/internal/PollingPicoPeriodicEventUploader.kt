package com.dormevan.pico.domain.fetcher.internal

/** Holds the unchecked exception that callers import from PollingPicoPeriodicEventUploader. */
class PollingPicoPeriodicEventUploader {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class Exception : RuntimeException()
}
