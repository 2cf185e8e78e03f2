/*
 * Unchecked exception without message or cause. It is open to subclassing.
 */
package com.prinovo.app.motion.activities

open class ExportParseException1 : RuntimeException()
