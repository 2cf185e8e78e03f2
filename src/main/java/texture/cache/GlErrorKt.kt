/*
 * Reads one GL error flag per call via glGetError. Out-of-memory goes to GlErrorChecker.checkError
 * instead of being thrown, while any other nonzero code becomes an OpenGLException carrying the
 * code and its GLU text. reportError only logs and returns whether a flag was set.
 */
package texture.cache

import android.opengl.GLES20
import android.opengl.GLU
import com.prinovo.gl.OpenGLException
import util.StringDecoder
import text.StringTable
import app.logging2.TaggedLog

fun checkError() {
    val err = GLES20.glGetError()
    // out-of-memory is handed off instead of thrown
    if (err == GLES20.GL_OUT_OF_MEMORY) {
        GlErrorChecker.checkError(err, "")
        return
    }

    if (err != 0) {
        throw OpenGLException(buildString { append(StringTable.decode("", -73))
            append(err);append(StringTable.decode("", 6))
            append(GLU.gluErrorString(err) ?: StringTable.decode("", 1155))
            append(')') }
        )
    }
}
/**
 * msg() runs only when an error was read, so building it costs nothing on the normal path.
 */
fun checkErrorWith(msg: ()->String) {
    val err = GLES20.glGetError()
    if (err == GLES20.GL_OUT_OF_MEMORY) {
        GlErrorChecker.checkError(err, msg())
        return
    }
    if (err != 0) {
        throw OpenGLException(buildString { append(StringDecoder.decode(29, ""))
            append(err);append(StringDecoder.decode(40, ""))
            append(GLU.gluErrorString(err) ?: StringDecoder.decode(28, ""))
            append(StringDecoder.decode(459, ""))
            append(msg()) }
        )
    }
}
/**
 * Out-of-memory is logged as a warning first and then also handed to GlErrorChecker.
 */
fun reportError(): Boolean {
    val err = GLES20.glGetError()
    if (err != 0) {

        TaggedLog.logWarnObject(Singleton) {
            buildString { append(StringTable.decode("", 4))
                append(err);append(StringTable.decode("", 6))
                append(GLU.gluErrorString(err) ?: StringTable.decode("", 2))
                append(')') }
        }
    }
    if (err == GLES20.GL_OUT_OF_MEMORY) {
        GlErrorChecker.checkError(err, "")
    }

    return err != 0
}
