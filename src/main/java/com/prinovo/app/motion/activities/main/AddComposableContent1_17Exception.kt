/*
 * Open RuntimeException subclass with no members and a null default message.
 */
package com.prinovo.app.motion.activities.main

open class AddComposableContent1_17Exception : RuntimeException()
