package com.prinovo.app.motion.project

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `ProjectPackager$packageProjectsTo$4$1$1$3$1$sig$1$ParseException` : RuntimeException()
