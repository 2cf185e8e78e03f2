/*
 * A separate single-thread executor whose tasks never run concurrently with one another.
 */
package com.prinovo.app.motion.activities.mediabrowser

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object WorkerExecutor {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
