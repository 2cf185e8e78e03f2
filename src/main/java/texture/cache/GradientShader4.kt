/*
 * Draws a textured mesh through a shader program with a two-colour gradient. `render` makes the
 * program current and binds the frame's texture to unit 0. It then uploads the alpha, the two
 * colours and the two endpoint vectors as uniforms, and hands two attribute locations to the mesh
 * to draw. `checkError` is called before the program is used and after each GL step.
 */
package texture.cache

import android.opengl.GLES20
import ciphers.XorDecoder
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.gl.ShaderSourceLoader
import util.StringDecoder

class GradientShader4(sourceLoader: ShaderSourceLoader) : ShaderProgram(sourceLoader, StringDecoder.lookup("", 61), StringDecoder.lookup("", -93)) {
    /**
     * `alpha` defaults to 1.0f. `start` and `end` go to the shader as two-component uniforms, and
     * `color_start` and `color_end` as four-component uniforms in r, g, b, a order.
     */
    fun render(geometry: TexturedMesh, 
               texture: CachedFrame, 
               alpha: Float = 1.0f, 
               start: Vector2D, 
               end: Vector2D, 
               color_start: SolidColor, 
               color_end: SolidColor) {
        checkError()
        useProgram()
        checkError()
        // GL_TEXTURE0
        GLES20.glActiveTexture(33984)
        checkError()
        // GL_TEXTURE_2D
        GLES20.glBindTexture(3553, texture.frameCount)
        checkError()
        // The value 0 matches the texture unit activated above, so changing one without the other
        // makes the shader read from a different unit.
        GLES20.glUniform1i(uniform(XorDecoder.xorChars(183, "")), 0)
        checkError()
        GLES20.glUniform1f(uniform(XorDecoder.xorChars(5, "")), alpha)
        checkError()
        GLES20.glUniform4f(uniform(XorDecoder.xorChars(1421, "")), color_start.r, color_start.g, color_start.b, color_start.a)
        checkError()
        GLES20.glUniform4f(uniform(XorDecoder.xorChars(-63, "")), color_end.r, color_end.g, color_end.b, color_end.a)
        checkError()
        GLES20.glUniform2f(uniform(XorDecoder.xorChars(3, "")), start.x, start.y)
        checkError()
        GLES20.glUniform2f(uniform(XorDecoder.xorChars(62, "")), end.x, end.y)
        checkError()
        // Both attribute locations are looked up on every call and passed to the mesh, which draws
        // with them.
        val position: Int = attrib(XorDecoder.xorChars(34, ""))
        geometry.draw(position, attrib(XorDecoder.xorChars(-77, "")))
        checkError()
    }
}
