/*
 * Unchecked exception type; it extends RuntimeException, not NullPointerException.
 */
package com.prinovo.app.motion.activities.edit.widgets

class SpecialObservable1NullPointerException : RuntimeException()
