package com.prinovo.app.motion.activities.projectlist

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class SharedPackageInfoUploadException : RuntimeException()
