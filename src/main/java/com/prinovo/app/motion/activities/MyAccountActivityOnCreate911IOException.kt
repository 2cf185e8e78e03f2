package com.prinovo.app.motion.activities

/**
 * Open, unchecked exception type whose constructor takes no message or cause.
 */
open class MyAccountActivityOnCreate911IOException : RuntimeException()
