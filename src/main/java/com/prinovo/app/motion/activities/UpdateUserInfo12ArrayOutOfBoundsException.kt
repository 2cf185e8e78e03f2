/*
 * Bare RuntimeException subclass with no constructor arguments, message or cause.
 */
package com.prinovo.app.motion.activities

class UpdateUserInfo12ArrayOutOfBoundsException : RuntimeException()
