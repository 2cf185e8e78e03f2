/*
 * Starts a handler thread named after the caller's tag and passes its looper, with an object from
 * EglContextFactory, to a RenderThreadHost that is returned as a TraceSession; the thread
 * constructor can be swapped through the constructor parameter.
 */
package threading

import android.content.Context
import android.os.HandlerThread
import app.gl.texturecache.EglContextFactory
import app.render.RenderThreadHost
import util.StringDecoder
import tracing.TraceSession

class HandlerThreadFactory(
    private val handlerThreadFactory: (String, Int) -> HandlerThread = ::HandlerThread
) {

    fun startLooperThread(
        context: Context,
        tag: String,
        recordable: Boolean
    ): TraceSession {
        val vsync = EglContextFactory.create(context, tag, recordable)
        val threadName = "${StringDecoder.decode("", 6)}$tag]"
        // -8 is Android's urgent-display thread priority
        val handlerThread = handlerThreadFactory(threadName, -8)
        // The thread must be started before its looper is read, since HandlerThread.getLooper
        // returns null for a thread that was never started.
        handlerThread.start()
        return RenderThreadHost(vsync, handlerThread.looper)
    }

    companion object {
        val defaultInstance = HandlerThreadFactory()
    }
}
