/*
 * Draws a point mesh in one flat colour, using a shader program built from a source decoded at
 * runtime. render activates the program, sets a colour uniform and a transform uniform, then
 * passes two attribute locations to the mesh's point draw.
 */
package texture.cache

import android.opengl.GLES20
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.gl.ShaderSourceLoader
import text.StringTable
import util.StringDecoder

// Shader source and uniform names are stored encoded and decoded at runtime.
class SolidColorProgram(sourceLoader: ShaderSourceLoader) : ShaderProgram(sourceLoader,
    StringTable.seed().let { seed -> StringTable.decode(if (seed * 2 % seed != 0) StringTable.decode("", 89) else "", 5) }) {

    fun render(geometry: PointMesh, color: SolidColor, transform: FloatArray) {
        useProgram()
        checkError()
        // These uniform lookups go through optionalUniform, and errors after them go to
        // reportError; only the final draw step uses checkError.
        GLES20.glUniform4f(optionalUniform(StringDecoder.seed().let { seed -> StringDecoder.decode(3, if (seed * 4 % seed != 0) StringDecoder.decode(89, "") else "") }), color.r, color.g, color.b, color.a)
        reportError()
        GLES20.glUniformMatrix4fv(optionalUniform(StringDecoder.seed().let { seed -> StringDecoder.decode(663, if (seed * 4 % seed != 0) StringTable.decode("", 61) else "") }), 1, false, transform, 0)
        reportError()
        // The first attribute location is stored before the second is looked up, and drawPoints
        // receives the two in that order.
        val attrib = attrib(StringDecoder.seed().let { seed -> StringDecoder.decode(182, if (seed * 4 % seed == 0) "" else StringTable.decode("", 42)) })
        geometry.drawPoints(attrib, attrib(StringDecoder.seed().let { seed -> StringDecoder.decode(5, if (seed * 3 % seed == 0) "" else StringDecoder.decode(7, "")) }))
        checkError()
    }
}
