/*
 * Unchecked exception with no message or cause; it is open, so it can be extended.
 */
package com.prinovo.app.motion.activities

open class ScaleBeginException() : RuntimeException() {
}
