package com.dormevan.pico.domain.fetcher.internal

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `PollingPicoPeriodicEventUploader$periodicDaemon$1$ArrayOutOfBoundsException` : RuntimeException()
