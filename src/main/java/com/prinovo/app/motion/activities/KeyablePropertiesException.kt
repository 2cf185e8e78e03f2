package com.prinovo.app.motion.activities

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class KeyablePropertiesException : RuntimeException()
