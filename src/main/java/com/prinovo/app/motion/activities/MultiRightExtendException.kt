/*
 * Unchecked exception carrying no message or cause; open for subclassing.
 */
package com.prinovo.app.motion.activities

open class MultiRightExtendException() : RuntimeException() {
}
