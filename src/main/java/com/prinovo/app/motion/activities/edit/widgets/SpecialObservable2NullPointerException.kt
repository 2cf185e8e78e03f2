/*
 * Declares a bare RuntimeException subclass with no message or cause.
 */
package com.prinovo.app.motion.activities.edit.widgets

class SpecialObservable2NullPointerException : RuntimeException()
