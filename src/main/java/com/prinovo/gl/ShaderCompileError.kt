package com.prinovo.gl

internal class ShaderCompileError {

    class NullPointerException : RuntimeException()

}
