package com.prinovo.time

/** Unchecked exception for a duration string that cannot be parsed; the message names it. */
class DurationFormatException(message: String) : RuntimeException(message)
