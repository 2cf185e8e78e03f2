/*
 * Draws a textured mesh with a shader program that combines a source texture with an alpha, three
 * colors and a checker scale. render first selects the program, binds the texture to unit 0 and
 * sets the uniforms, then passes two attribute locations to the mesh's draw call. checkError runs
 * between the GL steps.
 */
package texture.cache

import android.opengl.GLES20
import codec.StringCodec
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.gl.ShaderSourceLoader
import codec.TextCodec

class CheckerboardEffect(sourceLoader: ShaderSourceLoader) : ShaderProgram(sourceLoader, StringCodec.decode(615, ""), StringCodec.decode(1155, "")) {
    fun render(
        geometry: TexturedMesh,
        texture: CachedFrame,
        alpha: Float = 1f,
        color: SolidColor = SolidColor.TRANSPARENT,
        color_a: SolidColor = SolidColor.TRANSPARENT,
        color_b: SolidColor = SolidColor.TRANSPARENT,
        checkerSize: Float
    ) {
        checkError()
        useProgram()
        
        // Bind source texture
        checkError()
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        checkError()
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.frameCount)
        checkError()
        // The sampler value 0 refers to GL_TEXTURE0, which was made active above, so the two must
        // change together.
        GLES20.glUniform1i(uniform(TextCodec.decode("", -17)), 0)
        // Uniforms
        checkError()
        GLES20.glUniform1f(uniform(TextCodec.decode("", 84)), alpha)
        checkError()
        GLES20.glUniform4f(uniform(TextCodec.decode("", -36)), color.r, color.g, color.b, color.a)
        checkError()
        GLES20.glUniform4f(uniform(TextCodec.decode("", 56)), color_a.r, color_a.g, color_a.b, color_a.a)
        checkError()
        GLES20.glUniform4f(uniform(TextCodec.decode("", 82)), color_b.r, color_b.g, color_b.b, color_b.a)
        checkError()
        // The shader receives the reciprocal, so a checkerSize of 4 gives 0.25 and a checkerSize
        // of 0 gives Infinity.
        GLES20.glUniform1f(uniform(TextCodec.decode("", 1749)), 1f / checkerSize)

        // Attributes
        checkError()
        geometry.draw(
            attrib(TextCodec.decode("", 6)),
            attrib(TextCodec.decode("", 147))
        )
        checkError()
    }
}
