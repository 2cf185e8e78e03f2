package texture.cache

import android.opengl.GLES20

/** The primitive a mesh is drawn as. */
enum class DrawMode(private val glMode: Int) {
    POINTS(GLES20.GL_POINTS),
    TRIANGLES(GLES20.GL_TRIANGLES);

    fun glValue(): Int = glMode
}
