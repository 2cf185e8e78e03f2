/*
 * Open unchecked exception carrying neither a message nor a cause.
 */
package com.prinovo.app.motion.activities

open class ExportParseException3 : RuntimeException()
