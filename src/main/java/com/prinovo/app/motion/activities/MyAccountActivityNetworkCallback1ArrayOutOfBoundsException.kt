package com.prinovo.app.motion.activities

/**
 * Unchecked exception type, open for subclassing, with no members beyond RuntimeException's.
 */
open class MyAccountActivityNetworkCallback1ArrayOutOfBoundsException : RuntimeException()
