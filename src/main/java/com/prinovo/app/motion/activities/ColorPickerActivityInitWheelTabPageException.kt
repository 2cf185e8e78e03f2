/*
 * An open unchecked exception with no message or cause that subclasses may extend.
 */
package com.prinovo.app.motion.activities

open class ColorPickerActivityInitWheelTabPageException : RuntimeException()
