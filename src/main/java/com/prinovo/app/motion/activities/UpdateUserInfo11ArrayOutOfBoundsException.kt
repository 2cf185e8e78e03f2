/*
 * Extends RuntimeException directly, not ArrayIndexOutOfBoundsException, and carries no message or
 * cause.
 */
package com.prinovo.app.motion.activities

class UpdateUserInfo11ArrayOutOfBoundsException : RuntimeException()
