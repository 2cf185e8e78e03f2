package app.util2

/** The app's background tasks ([async]) under the names that callers start them by. */
object AsyncTasks {
    fun <T> runAsync(block: () -> T): BackgroundTask<T> = async(action = block)

    fun <T> runOn(backgroundFunction: () -> T): BackgroundTask<T> = async(action = backgroundFunction)

    fun <T> runInBackground(block: () -> T): BackgroundTask<T> = async(action = block)
}
