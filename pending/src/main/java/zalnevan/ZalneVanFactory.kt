/*
 * Each call starts a new HandlerThread and wraps its looper in a BitmapLooperHandleImpl.
 */
package zalnevan

import android.os.HandlerThread
import bitmaplooper.BitmapLooperHandleImpl

object ZalneVanFactory {
    fun createReaderHandle(): BitmapLooperHandle {
        val handle = HandlerThread("ZalneVanThread").apply { start() }
        return BitmapLooperHandleImpl(handle.looper)
    }
}
