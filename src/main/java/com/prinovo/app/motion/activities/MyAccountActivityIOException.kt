/*
 * Declares an open, message-less RuntimeException subclass that other exception types can extend.
 */
package com.prinovo.app.motion.activities

open class MyAccountActivityIOException : RuntimeException() {}
