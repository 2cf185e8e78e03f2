/*
 * RuntimeException subclass with no constructor arguments and no fields of its own.
 */
package com.prinovo.app.motion.activities.edit.widgets

class FillVisibleChildren2ParseException : RuntimeException()
