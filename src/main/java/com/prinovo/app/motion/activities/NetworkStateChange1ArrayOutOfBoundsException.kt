/*
 * Unchecked exception type with no message, cause or members of its own.
 */
package com.prinovo.app.motion.activities

open class NetworkStateChange1ArrayOutOfBoundsException : RuntimeException()
