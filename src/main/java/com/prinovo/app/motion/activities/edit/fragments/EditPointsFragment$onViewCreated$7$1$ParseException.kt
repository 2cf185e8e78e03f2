package com.prinovo.app.motion.activities.edit.fragments

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `EditPointsFragment$onViewCreated$7$1$ParseException` : RuntimeException()
