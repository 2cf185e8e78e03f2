/*
 * Unchecked exception with no message or cause, open for subclassing.
 */
package com.prinovo.app.motion.activities

open class EditActivityMediaListLoader2113ArrayOutOfBoundsException : RuntimeException()
