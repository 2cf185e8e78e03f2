/*
 * Draws a textured mesh with a shader program built from sources fetched through the given loader.
 * Before the mesh draws, it binds texture unit 0, an alpha, two RGBA colours and two 2D points as
 * uniforms, and it calls checkError between GL steps.
 */
package texture.cache

import android.opengl.GLES20
import codec.StringCodec
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.gl.ShaderSourceLoader
import text.TextDecoder

class GradientShader(sourceLoader: ShaderSourceLoader) : ShaderProgram(
    sourceLoader,
    StringCodec.decode("aso*}", 1813),
    StringCodec.decode("(8&md^eqeaYuimcj`", 124)
) {
    fun render(
        geometry: TexturedMesh,
        texture: CachedFrame,
        alpha: Float = 1f,
        start: Vector2D,
        end: Vector2D,
        colorStart: SolidColor,
        colorEnd: SolidColor,
    ) {
        // The program must be current before any glUniform call, because uniform values go to the
        // program in use.
        checkError(); useProgram(); checkError()
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        // The frame's frameCount is passed as the texture name bound on unit 0.
        checkError(); GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.frameCount)
        checkError()
        val uTexLoc = uniform(TextDecoder.decode(100, "0 >3=;/"))
        // The sampler is set to 0 to match the GL_TEXTURE0 unit made active above.
        GLES20.glUniform1i(uTexLoc, 0)

        checkError()
        val uAlphaLoc = uniform(TextDecoder.decode(86, "7;(1;"))
        GLES20.glUniform1f(uAlphaLoc, alpha)

        checkError()
        val colorStartLoc = uniform(TextDecoder.decode(5, "fikg{Uxxl|{"))
        // Each colour goes in as four floats in r, g, b, a order.
        GLES20.glUniform4f(colorStartLoc, colorStart.r, colorStart.g, colorStart.b, colorStart.a)

        checkError()
        val colorEndLoc = uniform(TextDecoder.decode(26, "ytprl@eof"))
        GLES20.glUniform4f(colorEndLoc, colorEnd.r, colorEnd.g, colorEnd.b, colorEnd.a)

        checkError()
        val s = uniform(TextDecoder.decode(1575, "t|hx\u007f"))
        // The start and end points are sent as two-component vectors of x and y.
        GLES20.glUniform2f(s, start.x, start.y)

        checkError()
        val e = uniform(TextDecoder.decode(3, "fja"))
        GLES20.glUniform2f(e, end.x, end.y)

        checkError()
        // Attribute locations are looked up on every call and handed to the mesh, which draws
        // using them.
        val aPos = attrib(TextDecoder.decode(2145, "1-0-1/(&"))
        val aTex = attrib(TextDecoder.decode(4, "p`~dgfxo"))
        geometry.draw(aPos, aTex)
        checkError()
    }
}
