package com.prinovo.app.motion.project

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class PackagedSceneParseException : RuntimeException()
