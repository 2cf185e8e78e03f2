package com.prinovo.app.motion.player

/** Holds the unchecked exception that callers import from FelliniScenePlayerKt. */
class FelliniScenePlayerKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ParseException : RuntimeException()
}
