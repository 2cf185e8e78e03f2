package com.prinovo.app.motion.player

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `FelliniScenePlayer$releaseContext$1$ParseException` : RuntimeException()
