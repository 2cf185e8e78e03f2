package com.prinovo.app.motion.activities.edit

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `PreviewPanZoomHandler$tapTimeout$2$NullPointerException` : RuntimeException()
