/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package com.prinovo.app.motion.activities

class MediaResultNullPointerException : RuntimeException()
