/*
 * Open unchecked exception with no message or cause of its own.
 */
package com.prinovo.app.motion.activities

open class FontBrowserActivityNullPointerException : RuntimeException()
