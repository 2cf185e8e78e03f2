package com.prinovo.gl

/** Hands out the text of a named shader (see texture.cache.AssetShaderSourceLoader). */
interface ShaderSourceLoader {
    fun getSource(shaderName: String): String

    class NullPointerException : RuntimeException()

}
