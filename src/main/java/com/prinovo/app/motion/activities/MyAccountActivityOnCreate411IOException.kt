package com.prinovo.app.motion.activities

/**
 * Extends RuntimeException, so it is unchecked; open, with no added members.
 */
open class MyAccountActivityOnCreate411IOException : RuntimeException()
