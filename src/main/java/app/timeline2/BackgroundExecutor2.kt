package app.timeline2

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Single-threaded executor for background work.
 */
val executor: ExecutorService = Executors.newSingleThreadExecutor()
