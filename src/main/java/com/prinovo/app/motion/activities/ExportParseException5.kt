/*
 * Open RuntimeException subclass without a message or cause.
 */
package com.prinovo.app.motion.activities

open class ExportParseException5 : RuntimeException()
