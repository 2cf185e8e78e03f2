/*
 * Draws a textured mesh with a shader program built from sources supplied by the loader, coloured
 * by an alpha, three colours and a checker scale. render activates the program, binds the frame's
 * texture to unit 0, uploads every uniform, then passes two attribute locations to the mesh's draw
 * call, with checkError between the GL steps.
 */
package texture.cache

import android.opengl.GLES20.GL_TEXTURE0
import android.opengl.GLES20.GL_TEXTURE_2D
import android.opengl.GLES20.glActiveTexture
import android.opengl.GLES20.glBindTexture
import android.opengl.GLES20.glUniform1f
import android.opengl.GLES20.glUniform1i
import android.opengl.GLES20.glUniform4f
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.gl.ShaderSourceLoader
import cipher.StringCipher
import cipher.TextCipher

/**
 * CheckerboardPass - draws a texture onto a mesh, with colour and checker size uniforms.
 */
class CheckerboardPass(sourceLoader: ShaderSourceLoader) : ShaderProgram(
    sourceLoader,
    StringCipher.decode("", -24),
    StringCipher.decode("", 166)) {

    /**
     * Colours default to transparent and alpha to 1, so a caller can give only the mesh, frame and
     * checker size.
     */
    fun render(
        geometry: TexturedMesh,
        texture: CachedFrame,
        alpha: Float = 1f,
        color: SolidColor = SolidColor.TRANSPARENT,
        color_a: SolidColor = SolidColor.TRANSPARENT,
        color_b: SolidColor = SolidColor.TRANSPARENT,
        checkerSize: Float
    ) {
        checkError();useProgram()
        // The texture goes on unit 0 because the sampler uniform set next is given index 0; the
        // two must match.
        checkError(); glActiveTexture(GL_TEXTURE0); checkError(); glBindTexture(GL_TEXTURE_2D, texture.frameCount); checkError()
        glUniform1i(uniform(TextCipher.decode(43, "")), 0); checkError()
        glUniform1f(uniform(TextCipher.decode(3213, "")), alpha); checkError()
        glUniform4f(uniform(TextCipher.decode(783, "")) ,color.r, color.g, color.b, color.a); checkError()
        glUniform4f(uniform(TextCipher.decode(221, "")) ,color_a.r, color_a.g, color_a.b, color_a.a); checkError()
        glUniform4f(uniform(TextCipher.decode(21, "")) ,color_b.r, color_b.g, color_b.b, color_b.a); checkError()
        // The shader receives the reciprocal of the size: a checkerSize of 8 uploads 0.125, and 0
        // gives Float infinity rather than an exception.
        glUniform1f(uniform(TextCipher.decode(205, "")), 1f/checkerSize)

        checkError(); geometry.draw(attrib(TextCipher.decode(202, "")), attrib(TextCipher.decode(127, ""))); checkError()
    }
}
