package com.prinovo.app.motion.activities.main.maintabs.projectlist.ui

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class ProjectListTabArrayOutOfBoundsException1 : RuntimeException()
