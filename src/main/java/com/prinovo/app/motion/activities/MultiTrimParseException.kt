/*
 * Message-less unchecked exception with no cause; subclasses are allowed.
 */
package com.prinovo.app.motion.activities

open class MultiTrimParseException() : RuntimeException() {
}
