/*
 * A single shared import result that has no fields of its own.
 */
package com.prinovo.app.motion.activities

object EmptyPlaceholder : EditActivity.ImportResult()
