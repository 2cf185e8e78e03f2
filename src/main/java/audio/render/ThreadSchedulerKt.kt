/*
 * Factory returning a HandlerThread-backed scheduler; a null priority means the thread's default.
 */
package audio.render

internal fun create(name: String, priority: Int?): ThreadScheduler {
    return HandlerThreadScheduler(name, priority)
}
