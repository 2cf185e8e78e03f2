package app.util2

import kotlin.reflect.KClass

/**
 * A task's work wrapped so that an exception of [type] ends the task with [onCaught] on the main
 * thread instead of its result handler; any other exception is thrown on.
 */
class CatchingBlock<RESULT, E : Throwable>(
    private val body: () -> RESULT,
    private val type: KClass<E>,
    private val task: BackgroundTask<*>,
    private val onCaught: (E) -> Unit
) : () -> RESULT {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): RESULT =
        try {
            body()
        } catch (e: Throwable) {
            if (!type.isInstance(e)) throw e
            throw HandlerException { onCaught(e as E) }
        }
}
