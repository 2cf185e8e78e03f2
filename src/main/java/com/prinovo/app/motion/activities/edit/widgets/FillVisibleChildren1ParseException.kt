/*
 * Declares a bare unchecked exception type with no message or cause.
 */
package com.prinovo.app.motion.activities.edit.widgets

class FillVisibleChildren1ParseException : RuntimeException()
