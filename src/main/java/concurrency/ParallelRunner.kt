package concurrency

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

object ParallelRunner {
    /** Runs [blocks] concurrently and returns their results in the order given. */
    suspend fun <T> runAll(vararg blocks: suspend () -> T): List<T> = coroutineScope {
        blocks.map { block -> async { block() } }.awaitAll()
    }
}
