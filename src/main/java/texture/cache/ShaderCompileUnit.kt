/*
 * Compiles one GLES vertex or fragment shader stage entirely inside the constructor, so any
 * constructed instance holds a compiled handle in native. Every GL call is bracketed by
 * checkError. A failed compile deletes the handle and throws ShaderCompileError carrying the info
 * log and a numbered source listing. Compatibility mode also sets program-wide state by turning on
 * QuadFactory and the persisted GLSL min/max clamp emulation flag.
 */
package texture.cache

import android.opengl.GLES20
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.gl.ShaderCompileError
import cipher.StringCipher
import util.StringDecoder
import kotlin.text.lines

/**
 * Compiles a single GLES shader stage.
 */
abstract class ShaderCompileUnit(
    type: Int,
    code: String,
    tag: String,
    compatibilityMode: Boolean
) {
    private val type: Int
    val native: Int
    private val compatibilityMode: Boolean

    init {
        this.type = type
        this.compatibilityMode = compatibilityMode

        // The global flags are switched on only when QuadFactory is not yet enabled; nothing in
        // this class switches them back off.
        if (compatibilityMode && !QuadFactory.enabled) {
            QuadFactory.enabled = true
            PersistSettings.emulatingGLSLMinMaxClamp = true
        }

        require(type == GLES20.GL_VERTEX_SHADER || type == GLES20.GL_FRAGMENT_SHADER) {
            StringCipher.decode(-57, "")
        }

        // checkError also runs before glCreateShader, so an error from earlier calls surfaces here
        // rather than being blamed on shader creation.
        checkError()
        native = GLES20.glCreateShader(type)
        checkError()
        // glCreateShader returns 0 when it fails, so a zero handle stops construction before any
        // source is attached.
        check(native != 0) { StringCipher.decode(90, "") }

        GLES20.glShaderSource(native, code)
        checkError()
        GLES20.glCompileShader(native)
        checkError()

        val status = IntArray(1)
        GLES20.glGetShaderiv(native, GLES20.GL_COMPILE_STATUS, status, 0)
        // glGetShaderiv writes the status into element 0 of the array.
        if (status[0] != GLES20.GL_TRUE) {
            val log = GLES20.glGetShaderInfoLog(native)
            val typeName = when (type) {
                GLES20.GL_VERTEX_SHADER -> StringCipher.decode(-45, "")
                GLES20.GL_FRAGMENT_SHADER -> StringCipher.decode(64, "")
                else -> StringCipher.decode(3, "")
            }
            // The handle is freed before throwing, because construction never completes and
            // delete() can never be called on it.
            GLES20.glDeleteShader(native)
            // For example, the source's third line is listed with the prefix 3, because the
            // zero-based index has one added.
            val builder = buildString {
                append(StringCipher.decode(-33, ""))
                append(typeName)
                append(StringCipher.decode(3, ""))
                append(tag)
                append(StringCipher.decode(4, ""))
                append(log)
                append(StringCipher.decode(6, "\u000C\r"))
                // Numbered source listing
                append(code.lines().mapIndexed { index, line ->
                    "${index + 1}${StringCipher.decode(4, "")}$line"
                }.joinToString("\n"))
            }
            throw ShaderCompileError(builder)
        }
    }

    /**
     * Delete the compiled shader.
     */
    fun delete() {
        // delete() fails unless GL still recognizes the handle as a shader.
        check(GLES20.glIsShader(native)) { StringDecoder.decode("", 135) }
        GLES20.glDeleteShader(native)
        checkError()
    }
}
