/*
 * Open, unchecked exception type with no message or cause of its own.
 */
package com.prinovo.app.motion.activities

open class EditActivityIOException: RuntimeException() {}
