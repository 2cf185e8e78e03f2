package com.prinovo.app.motion.activities.edit.fragments

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `EditPointsFragment$deleteAllKeyframes$1$knotsLens$3$ParseException` : RuntimeException()
