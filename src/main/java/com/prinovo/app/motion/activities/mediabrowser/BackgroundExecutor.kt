/*
 * A single executor shared app-wide, whose tasks run one at a time in submission order.
 */
package com.prinovo.app.motion.activities.mediabrowser

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object BackgroundExecutor {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
