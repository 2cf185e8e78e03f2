/*
 * Process-wide singleton holding a weakly referenced PlayerView, a single-threaded executor and a
 * tag string.
 */
package com.prinovo.app.motion.activities.mediabrowser

import com.google.android.exoplayer2.ui.PlayerView
import text.StringTable
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object PlayerViewHolder {

    var playerRef: WeakReference<PlayerView>? = null

    /**
     * Tasks run one at a time, in the order they are submitted.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    val tag: String = StringTable.decode("", 3)
}
