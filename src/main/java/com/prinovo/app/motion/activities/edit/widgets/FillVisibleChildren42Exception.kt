/*
 * Declares a RuntimeException subtype that carries no message, cause or data.
 */
package com.prinovo.app.motion.activities.edit.widgets

class FillVisibleChildren42Exception : RuntimeException()
