/*
 * Declares an open, unchecked exception type with no message or extra fields.
 */
package com.prinovo.app.motion.activities

open class ColorPickerNullPointerException : RuntimeException()
