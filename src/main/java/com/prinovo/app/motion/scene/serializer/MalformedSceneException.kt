/*
 * Exception with an optional message and cause, plus a hasPositionInfo flag that defaults to
 * false.
 */
package com.prinovo.app.motion.scene.serializer

class MalformedSceneException(message: String? = null, cause: Throwable? = null, val hasPositionInfo: Boolean = false) : Exception(message, cause)
