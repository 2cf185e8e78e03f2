/*
 * Generates and deletes GL textures and renderbuffers with error checks around each call, reports
 * texture creation and deletion to GlContextStats, and sizes and shrinks TextureParams.
 */
package texture.cache

import android.opengl.GLES20
import kotlin.math.max

fun deleteRenderbuffer(bufferName: Int) {
    GLES20.glDeleteRenderbuffers(1, intArrayOf(bufferName), 0).also { checkError() }
}

fun deleteTexture(texName: Int) {
    // A pending error from earlier GL work throws here, so it is not blamed on the delete.
    checkError()
    GLES20.glDeleteTextures(1, intArrayOf(texName), 0)
    checkError()
    GlContextStats.recordRelease(texName)
}
val TextureParams.byteCount get() = width * height * format.bytesPerPixel
val TextureParams.size get() = width * height * (if (format.hasAlpha) 4 else 3)
/**
 * Divides both sides by factor with a floor of 16. If either side would drop below 16, the short
 * side becomes 16 and the aspect is kept: 64x32 with factor 4 gives 32x16, while 1024x512 gives
 * 256x128.
 */
fun TextureParams.scaleDown(factor: Int): TextureParams {
    return if (factor > 1 && width > 16 && height > 16) {
        if (width / factor >= 16 && height / factor >= 16) {
            TextureParams(max(16, width / factor), max(16, height / factor), format)
        } else {
            if (width > height) {
                TextureParams(width * 16 / height, 16, format)
            } else {
                TextureParams(16, height * 16 / width, format)
            }
        }
    } else {
        this
    }
}

fun createRenderbuffer(): Int {
    val bufferN = IntArray(1)
    android.opengl.GLES20.glGenRenderbuffers(1, bufferN, 0)
    checkError()
    return bufferN[0]
}
fun createLabeledTexture(tag: String): Int {
    checkError()
    return IntArray(1).also {
        GLES20.glGenTextures(1, it, 0)
        checkError()
        GlContextStats.recordCreate(it[0], tag)
    }[0]
}

/** Records the memory of texture [name], made to [spec]. */
fun GlContextStats.recordCreate(name: Int, spec: TextureParams) =
    recordAllocation(name, spec.width, spec.height, spec.byteCount)
