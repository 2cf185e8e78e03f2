/*
 * Declares an export target with setup and release, frame begin and end calls stamped in
 * nanoseconds, audio buffer input, an end-of-stream call and a Surface2 handle.
 */
package com.prinovo.app.motion.scene

import texture.cache.Surface2
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer

interface ExportContext {
    @Throws(FileNotFoundException::class)
    fun init()
    @Throws(IOException::class)
    fun release()
    fun beginFrame(ptsNanos: Long)
    @Throws(IOException::class)
    fun endFrame()
    val gctx: Surface2
    fun processAudioBuffer(ptsNanos: Long, buffer: ByteBuffer)
    fun processEOS()
}
