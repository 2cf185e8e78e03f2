package com.prinovo.ext

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `DelimitedRangesSequence$ArrayOutOfBoundsException` : RuntimeException()
