package com.prinovo.gl

internal class ShaderSourceLoader {

    class NullPointerException : RuntimeException()

}
