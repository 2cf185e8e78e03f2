package util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/** Runs [block] on this executor; the future holds its result. */
fun <T> ExecutorService.async(block: () -> T): Future<T> = submit(block)
