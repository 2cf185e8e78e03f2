/*
 * Unchecked exception with no message or cause. It is open for subclasses.
 */
package com.prinovo.app.motion.activities

open class DebugOverlayUpdaterException : RuntimeException()
