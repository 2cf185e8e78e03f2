/*
 * Unchecked exception holding no message or cause; declared open for subclassing.
 */
package com.prinovo.app.motion.activities

open class ScaleChangeException() : RuntimeException() {
}
