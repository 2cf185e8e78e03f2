/*
 * Wraps a native GIF writer identified by a handle. The constructor opens it with the path, size,
 * loop, quantizer value and dither flag. writeFrame adds frames with a delay, and release frees
 * the handle. The companion init loads the native library before the first instance is built.
 */
package com.prinovo.giflib

import android.util.Log
import app.di.AppContextHolder
import loader.NativeLibraryLoader
import quantize.Quantizer
import util.StringDecoder

/**
 * GIF encoder backed by a native [GIFLibWrapper] instance.
 */
class GifEncoder constructor(path: String, width: Int, height: Int, loop: Int, quantizer: Quantizer, dither: Boolean) {

    /**
     * Zero means no native instance exists, and each method checks it before touching native code.
     */
    private var mGifLibPtr: Long = 0L

    init {
        mGifLibPtr = GIFLibWrapper.newInstance(path, width, height, loop, quantizer.nativeValue(), dither)
    }

    fun release() {
        if (mGifLibPtr != 0L) {
            GIFLibWrapper.freeInstance(mGifLibPtr)
            // Zeroing the handle makes a second release, or a later finalize, do nothing.
            mGifLibPtr = 0L
        }
    }

    protected fun finalize() {
        if (mGifLibPtr != 0L) {
            Log.e(StringDecoder.decode("", 0x183), StringDecoder.decode("", 0x89d))
            GIFLibWrapper.freeInstance(mGifLibPtr)
            mGifLibPtr = 0L
        }
    }

    fun writeFrame(delayTime: Int) {
        // After release this throws IllegalStateException instead of passing a freed handle to
        // native code.
        check(mGifLibPtr != 0L) { StringDecoder.decode("", 5) }
        GIFLibWrapper.writeGLFrame(mGifLibPtr, delayTime)
    }

    companion object {

        init {
            // Runs once, when the class is loaded
            NativeLibraryLoader.initialize(AppContextHolder.application.applicationContext, StringDecoder.decode("", 4))
        }

    }

}
