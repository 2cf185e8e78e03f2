/*
 * Open RuntimeException subclass with no members and a null default message.
 */
package com.prinovo.app.motion.activities.main

open class CreateProjectButtonTapped1ArrayOutOfBoundsException : RuntimeException()
