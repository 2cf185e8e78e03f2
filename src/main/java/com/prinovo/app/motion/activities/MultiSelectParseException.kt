/*
 * Unchecked exception without message or cause, declared open for subclasses.
 */
package com.prinovo.app.motion.activities

open class MultiSelectParseException() : RuntimeException() {
}
