/*
 * Unchecked exception with no message or cause; it is open, so it can be subclassed.
 */
package com.prinovo.app.motion.activities

open class MultiLeftExtendIOException() : RuntimeException() {
}
