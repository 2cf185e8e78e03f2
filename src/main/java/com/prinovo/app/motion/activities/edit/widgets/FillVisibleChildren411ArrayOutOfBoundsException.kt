/*
 * Unchecked exception type; it extends RuntimeException rather than an index-bounds exception.
 */
package com.prinovo.app.motion.activities.edit.widgets

class FillVisibleChildren411ArrayOutOfBoundsException : RuntimeException()
