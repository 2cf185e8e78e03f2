/*
 * Keeps the rejected width, height and maxRes as properties and also puts them in the message.
 */
package com.prinovo.app.motion.project


class VideoResolutionTooHighException(val width: Int, val height: Int, val maxRes: Int): kotlin.Exception("${util.StringDecoder.h("", -16)}${width}x${height}${util.StringDecoder.h("", 85)}$maxRes)") {
    open class Exception : RuntimeException()
}
