package texture.cache

import android.opengl.GLES20
import com.prinovo.gl.ShaderCompileError
import com.prinovo.gl.ShaderSourceLoader

/**
 * A linked GLES program made of one vertex and one fragment shader. The program is built on first use,
 * on the thread that holds the GL context; uniform and attribute locations are looked up once and kept.
 */
abstract class ShaderProgram private constructor(private val tag: String, private val sources: () -> Pair<String, String>) {

    /** Builds the program from the given shader code. */
    constructor(vertexShaderCode: String, fragmentShaderCode: String, tag: String) :
        this(tag, { vertexShaderCode to fragmentShaderCode })

    /** Builds the program from the named vertex (".vsh") and fragment (".fsh") shaders of [shaderSourceLoader]. */
    constructor(shaderSourceLoader: ShaderSourceLoader, vertexShaderName: String, fragmentShaderName: String) :
        this("$vertexShaderName/$fragmentShaderName", {
            shaderSourceLoader.getSource("$vertexShaderName.vsh") to shaderSourceLoader.getSource("$fragmentShaderName.fsh")
        })

    /** Builds the program from the vertex and fragment shaders that share [shaderName]. */
    constructor(shaderSourceLoader: ShaderSourceLoader, shaderName: String) :
        this(shaderSourceLoader, shaderName, shaderName)

    private var program = 0
    private val uniforms = HashMap<String, Int>()
    private val attribs = HashMap<String, Int>()

    private fun programId(): Int {
        if (program == 0) program = link()
        return program
    }

    private fun link(): Int {
        val (vertexCode, fragmentCode) = sources()
        val vertex = VertexShader(vertexCode, tag)
        val fragment = FragmentShader(fragmentCode, tag)
        val id = GLES20.glCreateProgram()
        checkError()
        GLES20.glAttachShader(id, vertex.native)
        GLES20.glAttachShader(id, fragment.native)
        GLES20.glLinkProgram(id)
        checkError()
        val status = IntArray(1)
        GLES20.glGetProgramiv(id, GLES20.GL_LINK_STATUS, status, 0)
        vertex.delete()
        fragment.delete()
        if (status[0] != GLES20.GL_TRUE) {
            val log = GLES20.glGetProgramInfoLog(id)
            GLES20.glDeleteProgram(id)
            throw ShaderCompileError("$tag: $log")
        }
        return id
    }

    fun useProgram() {
        GLES20.glUseProgram(programId())
    }

    /** Location of a uniform that the program must have. */
    fun uniform(name: String): Int {
        val location = optionalUniform(name)
        check(location >= 0) { "$tag: no uniform $name" }
        return location
    }

    /** Location of a uniform, or -1 when the program has none of that name (GL then ignores the value). */
    fun optionalUniform(name: String): Int =
        uniforms.getOrPut(name) { GLES20.glGetUniformLocation(programId(), name) }

    /** Location of an attribute that the program must have. */
    fun attrib(name: String): Int {
        val location = optionalAttrib(name)
        check(location >= 0) { "$tag: no attribute $name" }
        return location
    }

    /** Location of an attribute, or -1 when the program has none of that name. */
    fun optionalAttrib(name: String): Int =
        attribs.getOrPut(name) { GLES20.glGetAttribLocation(programId(), name) }

    open fun release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program)
            program = 0
        }
        uniforms.clear()
        attribs.clear()
    }
}
