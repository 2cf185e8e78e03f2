/*
 * Draws a mesh with a two-colour checker pattern, using a shader program built from sources
 * decoded at runtime. The caller passes the geometry, both colours, a cell size, an offset/scale
 * vector and an optional transform to render. render activates the program, uploads each value as
 * a uniform and then draws the mesh using one vertex attribute location. checkError runs after
 * every GL step.
 */
package texture.cache

import android.opengl.GLES20
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.Vector4D
import com.prinovo.gl.ShaderSourceLoader
import text.StringTable
import util.StringDecoder

// Shader sources and uniform names are stored encoded and decoded at runtime.
class CheckerboardProgram(sourceLoader: ShaderSourceLoader) : ShaderProgram(sourceLoader,
    StringDecoder.seed().let { seed -> StringDecoder.decode(238, if (seed * 2 % seed == 0) "" else StringDecoder.decode(121, "")) },
    StringDecoder.seed().let { seed -> StringDecoder.decode(1815, if (seed * 3 % seed != 0) StringDecoder.decode(88, "") else "") }) {
    // transform defaults to QuadFactory.identityMatrix when the caller leaves it out.
    fun render(geometry: Mesh, colorA: SolidColor, colorB: SolidColor, checkerSize: Float, offsetScale: Vector4D, transform: FloatArray = QuadFactory.identityMatrix) {
        // The program must be active before the glUniform calls below, because those calls write
        // into whichever program is currently in use.
        this.useProgram()
        checkError()
        GLES20.glUniform4f(this.uniform(StringDecoder.seed().let { seed -> StringDecoder.decode(943, if (seed * 5 % seed != 0) StringDecoder.decode(92, "") else "") }), colorA.r, colorA.g, colorA.b, colorA.a)
        checkError()
        GLES20.glUniform4f(this.uniform(StringDecoder.seed().let { seed -> StringDecoder.decode(64, if (seed * 3 % seed != 0) StringTable.decode("", 107) else "") }), colorB.r, colorB.g, colorB.b, colorB.a)
        checkError()
        // Uploads one 4x4 matrix, read from transform at offset 0 and not transposed, so transform
        // must hold at least 16 floats.
        GLES20.glUniformMatrix4fv(this.uniform(StringDecoder.seed().let { seed -> StringDecoder.decode(83, if (seed * 4 % seed != 0) StringTable.decode("", 30) else "") }), 1, false, transform, 0)
        checkError()
        // The shader receives the reciprocal of the cell size: a checkerSize of 8 gives 0.125, and
        // a checkerSize of 0 gives Float infinity.
        GLES20.glUniform1f(this.uniform(StringDecoder.seed().let { seed -> StringDecoder.decode(89, if (seed * 4 % seed != 0) StringTable.decode("", 110) else "") }), 1.0f / checkerSize)
        checkError()
        GLES20.glUniform4f(this.uniform(StringDecoder.seed().let { seed -> StringDecoder.decode(2805, if (seed * 4 % seed != 0) StringTable.decode("", 49) else "") }), offsetScale.x, offsetScale.y, offsetScale.z, offsetScale.w)
        checkError()
        // Drawing comes last, so every uniform above is already set when the mesh is drawn with
        // the attribute location looked up by name.
        geometry.draw(this.attrib(StringDecoder.seed().let { seed -> StringDecoder.decode(98, if (seed * 2 % seed != 0) StringDecoder.decode(29, "") else "") }))
        checkError()
    }
}
