/*
 * Holds a reference and a thumbnail, and calls VideoThumbnailer.writeThumb with them when run.
 */
package app.thumbnail

import kotlin.jvm.internal.Ref

internal class ObjectRefRunnable(val ref : Ref.ObjectRef<*>, val thumb : CachedThumb) : Runnable {
    override fun run() {
        VideoThumbnailer.writeThumb(ref, thumb)
    }

}
