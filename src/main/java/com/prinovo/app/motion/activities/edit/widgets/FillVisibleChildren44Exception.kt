/*
 * Declares a bare RuntimeException subclass that holds no state of its own.
 */
package com.prinovo.app.motion.activities.edit.widgets

class FillVisibleChildren44Exception : RuntimeException()
