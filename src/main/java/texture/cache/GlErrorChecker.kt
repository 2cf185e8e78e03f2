/*
 * Handles a GL error code by first calling GlContextStats.dump(true) and trying to trim
 * unreferenced textures. If trimming does not return true, it throws OpenGLOutOfMemoryException
 * carrying the code, a stats summary and the caller's message.
 */
package texture.cache

import resources.strings.EncodedStrings
import android.opengl.GLES20
import android.opengl.GLU
import codec.StringCodec
import com.prinovo.gl.OpenGLOutOfMemoryException

public object GlErrorChecker {
    @JvmStatic
    public fun checkError(err: Int, msg: String) {
        GlContextStats.dump(true)
        // A true result ends the call without throwing, so the caller carries on after the error.
        if (TextureCache.trimUnreferenced()) {
            return
        }

        Thread.sleep(10)
        if (err == GLES20.GL_OUT_OF_MEMORY) {
            throw OpenGLOutOfMemoryException(
                StringCodec.decode(76, "") + err + StringCodec.decode(6, EncodedStrings.GL_ERROR_TEXT) +
                    GlContextStats.statsSummary() + StringCodec.decode(3, "") + msg
            )
        }
        val errStr = GLU.gluErrorString(err) ?: StringCodec.decode(18, "")
        throw OpenGLOutOfMemoryException(
            StringCodec.decode(105, "") + err + StringCodec.decode(5, "") + errStr +
                StringCodec.decode(141, "") + GlContextStats.statsSummary() + StringCodec.decode(62, "") + msg
        )
    }
}
