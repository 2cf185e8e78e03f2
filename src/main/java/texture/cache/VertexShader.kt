/*
 * Compiles vertex shader source as a unit of the given tag and mode.
 */
package texture.cache

import android.opengl.GLES20

class VertexShader(code: String, tag: String, compatibilityMode: Boolean = false): ShaderCompileUnit(GLES20.GL_VERTEX_SHADER, code, tag, compatibilityMode)
