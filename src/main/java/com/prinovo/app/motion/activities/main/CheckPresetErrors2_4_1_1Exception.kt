/*
 * Open RuntimeException subclass with no members and a null default message.
 */
package com.prinovo.app.motion.activities.main

open class CheckPresetErrors2_4_1_1Exception : RuntimeException()
