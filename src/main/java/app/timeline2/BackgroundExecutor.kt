/*
 * Shares one single-thread executor, so background tasks run sequentially in submission order.
 */
package app.timeline2

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object BackgroundExecutor {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
