/*
 * Provides a shader program that draws a textured mesh with a two-colour gradient between two
 * points. The vertex source name is decoded in the constructor and the fragment tag comes from the
 * subclass. Calling render activates the program, binds the texture and sets the uniforms, then
 * draws the mesh.
 */
package texture.cache

import android.opengl.GLES20
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.gl.ShaderSourceLoader

abstract class GradientShader3(
    sourceLoader: ShaderSourceLoader, fragmentTag: String
): ShaderProgram(sourceLoader, util.StringDecoder.h("", 42), fragmentTag) {

    /**
     * Sets every uniform before drawing, because the draw uses whatever values the program
     * currently holds; checkError follows each GL call.
     */
    fun render(geometry: TexturedMesh, texture: CachedFrame, start: Vector2D, end: Vector2D, color_start: SolidColor, color_end: SolidColor, alpha: Float = 1.0f) {
        useProgram()
        checkError()

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        checkError()
        // Binds the GL texture id stored in texture.frameCount to unit 0.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.frameCount)
        checkError()
        // Sampler value 0 matches the GL_TEXTURE0 unit activated above.
        GLES20.glUniform1i(uniform(util.StringDecoder.h(135, "")), 0)

        checkError()
        GLES20.glUniform1f(uniform(util.StringDecoder.h(231, "")), alpha)

        checkError()
        GLES20.glUniform4f(uniform(util.StringDecoder.h(83, "")), color_start.r, color_start.g, color_start.b, color_start.a)

        checkError()
        GLES20.glUniform4f(uniform(util.StringDecoder.h(82, "")), color_end.r, color_end.g, color_end.b, color_end.a)

        checkError()
        GLES20.glUniform2f(uniform(util.StringDecoder.h(100, "")), start.x, start.y)

        checkError()
        GLES20.glUniform2f(uniform(util.StringDecoder.h(24, "")), end.x, end.y)

        checkError()

        // Passes the two attribute locations so the mesh can feed its vertex data.
        geometry.draw(attrib(util.StringDecoder.h(5, "")), attrib(util.StringDecoder.h(154, "")))

        checkError()
    }
}
