/*
 * Unchecked exception type, open, with no message or cause.
 */
package com.prinovo.app.motion.activities

open class ExportParseException4 : RuntimeException()
