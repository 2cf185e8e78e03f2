package texture.cache

import android.opengl.GLES20

/** How a texture is sampled outside 0..1: [wrapMode] is the GL_TEXTURE_WRAP_S/T value. */
enum class WrapMode(val wrapMode: Int) {
    CLAMP(GLES20.GL_CLAMP_TO_EDGE),
    REPEAT(GLES20.GL_REPEAT),
    MIRROR(GLES20.GL_MIRRORED_REPEAT);

    companion object {
        val DEFAULT = CLAMP
    }
}
