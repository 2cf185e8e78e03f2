package com.prinovo.app.motion.project

import text.f_2

class VideoResolutionTooHighException(val width: Int, val height: Int, val maxRes: Int): kotlin.Exception("${f_2.h("", -16)}${width}x${height}${f_2.h("", 85)}$maxRes)") {
    open class Exception : RuntimeException()
}
