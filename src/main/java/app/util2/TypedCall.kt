/*
 * Turns a callback-style call (a request plus a Result callback) into a suspending await that
 * returns Either, while call forwards straight to it. await suspends and hands typedCall a
 * ResultCallback tied to the continuation. The callback then resumes with Right on a value or Left
 * on failure.
 */
package app.util2

import com.prinovo.ext.`WrappedHttpsCallable$awaitResult$2$1$Exception`
import functional.Either
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**

Utility class for working with the more-or-less standard API pattern where a function is called
with a request object and a callback and returns no results.
 */
class TypedCall<REQUEST, RESULT : Any>(
    private val name: String,
    val typedCall: (REQUEST, (Result<RESULT>)->Unit) -> Unit
) {
    private class ResultCallback<RESULT : Any>(private val cont: Continuation<Either<Throwable, RESULT>>) :
        (Result<RESULT>) -> Unit {
        override fun invoke(result: Result<RESULT>) {
            try {
                // RESULT is non-null, so a null here means a failed Result, and its exception
                // becomes the Left.
                when (val value = result.getOrNull()) {
                    null -> cont.resume(
                        Either.Left(
                            result.exceptionOrNull()
                                ?: Exception(util.StringDecoder.seed().let { i ->
                                    util.StringDecoder.h(5, if (i * 5 % i != 0) util.StringDecoder.h(70, "") else "")
                                })
                        )
                    )
                    else -> cont.resume(Either.Right(value))
                }
            } catch (e: `WrappedHttpsCallable$awaitResult$2$1$Exception`) {
            }
        }
    }

    /**
     * If typedCall throws synchronously, await resumes with Left rather than letting the throw
     * escape.
     */
    suspend fun await(req: REQUEST): Either<Throwable, RESULT> = suspendCoroutine { safeCont ->
        try {
            typedCall(req, ResultCallback(safeCont))
        } catch (ex: Throwable) {
            safeCont.resume(Either.Left(ex))
        }
    }

    /**
     * Bypasses the coroutine bridge, so cb receives the raw Result.
     */
    fun call(req: REQUEST, cb: (Result<RESULT>)->Unit) = typedCall(req, cb)
}
