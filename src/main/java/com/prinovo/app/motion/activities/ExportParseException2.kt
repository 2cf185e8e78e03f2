/*
 * Plain unchecked exception type, open, carrying no message or cause.
 */
package com.prinovo.app.motion.activities

open class ExportParseException2 : RuntimeException()
