package com.prinovo.app.motion.activities.main

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class ShowUploadOverwriteDialogArrayOutOfBoundsException : RuntimeException()
