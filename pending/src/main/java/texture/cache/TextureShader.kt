package texture.cache

import android.opengl.GLES20
import com.prinovo.gl.ShaderSourceLoader

class TextureShader(
    sourceLoader: ShaderSourceLoader): ShaderProgram(sourceLoader, n0q.f_2.h("", 15), n0q.f_2.h("", 3)) {

    fun render(geometry: TexturedMesh, texture: CachedFrame) {
        checkError()
        useProgram()
        checkError()

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        checkError()
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.textureId())
        checkError()

        GLES20.glUniform1i(uniform(n0q.f_2.h("", 6)), 0)
        checkError()


        geometry.draw(attrib(n0q.f_2.h("", 117)), attrib(n0q.f_2.h("", -35)))

        checkError()
    }
}
