/*
 * Asks GLES20 for one new framebuffer name, checks for a GL error, then returns that id.
 */
package app.gl.texturecache

import android.opengl.GLES20
import texture.cache.checkError

object FramebufferCreator : () -> Int {
    override fun invoke(): Int {
        val ids = IntArray(1)
        GLES20.glGenFramebuffers(ids.size, ids, 0)
        checkError()
        return ids[0]
    }
}
