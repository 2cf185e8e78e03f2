/*
 * Draws a textured mesh at a given alpha, following the same program, texture-unit and uniform
 * steps as the checkerboard pass but without colour or checker uniforms.
 */
package texture.cache

import android.opengl.GLES20.GL_TEXTURE0
import android.opengl.GLES20.GL_TEXTURE_2D
import android.opengl.GLES20.glActiveTexture
import android.opengl.GLES20.glBindTexture
import android.opengl.GLES20.glUniform1f
import android.opengl.GLES20.glUniform1i
import com.prinovo.gl.ShaderSourceLoader
import cipher.StringCipher
import cipher.TextCipher

/**
 * TexturePass - draws a texture onto a mesh.
 */
class TexturePass(sourceLoader: ShaderSourceLoader) : ShaderProgram(
        sourceLoader,
        StringCipher.decode("", 5)) {

    fun render(
        geometry: TexturedMesh,
        texture: CachedFrame,
        alpha: Float = 1f
    ) {
        checkError();useProgram()
        checkError(); glActiveTexture(GL_TEXTURE0); checkError(); glBindTexture(GL_TEXTURE_2D, texture.frameCount); checkError()
        // The sampler is set to 0 to match the texture unit activated just above.
        glUniform1i(uniform(TextCipher.decode(-93, "")), 0); checkError()
        glUniform1f(uniform(TextCipher.decode(6, "")), alpha); checkError()

        // The two attribute locations are looked up on each call and passed in this order to the
        // mesh's draw.
        geometry.draw(attrib(TextCipher.decode(4, "")), attrib(TextCipher.decode(13, ""))); checkError()
    }
}
