/*
 * Draws a textured mesh with a fixed shader program built from two decoded source names. Calling
 * render checks for earlier GL errors, activates the program, binds the texture to unit 0, then
 * draws the mesh.
 */
package texture.cache

import android.opengl.GLES20
import com.prinovo.gl.ShaderSourceLoader

class TextureShader(
    sourceLoader: ShaderSourceLoader): ShaderProgram(sourceLoader, util.StringDecoder.h("", 15), util.StringDecoder.h("", 3)) {

    fun render(geometry: TexturedMesh, texture: CachedFrame) {
        checkError()
        useProgram()
        checkError()

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        checkError()
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.frameCount)
        checkError()

        // Points the sampler at unit 0, matching the active texture unit.
        GLES20.glUniform1i(uniform(util.StringDecoder.h("", 6)), 0)
        checkError()


        geometry.draw(attrib(util.StringDecoder.h("", 117)), attrib(util.StringDecoder.h("", -35)))

        checkError()
    }
}
