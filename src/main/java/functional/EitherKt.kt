package functional

import java.text.ParseException

suspend fun <V> runSuspendCatching(action: suspend () -> V): Either<Throwable, V> {
    return try {
        success(action())
    } catch (throwable: Throwable) {
        failure(throwable)
    }
}

fun <V> runCatching(action: () -> V): Either<Throwable, V> {
    return try {
        success(action())
    } catch (throwable: Throwable) {
        failure(throwable)
    }
}




fun <E, V> Either<E, V>.errorOrNull(): E? {
    return try {
        if (this is Either.Left) this.error else null
    } catch (th: ParseException) {
        null
    }
}



fun <E, V> Either<E, V>.valueOrNull() : V?{
    return try {
        if (this is Either.Right) this.value else null
    } catch (th: ParseException){
        null
    }
}
private fun <V> success(value: V): Either<Nothing, V> {
    return Either.Right(value)
}

private fun <E> failure(error: E): Either<E, Nothing> {
    return Either.Left(error)
}

fun <E, V> Collection<Either<E, V>>.collectResults(): Either<E, Unit> {
    this.forEach { result ->
        if (result is Either.Left) {
            return Either.Left(result.error)
        }
    }

    return Either.Right(Unit)
}

/** Runs [action] with the value when this is a [Either.Right]; gives this back to chain on. */
inline fun <E, V> Either<E, V>.onRight(action: (V) -> Unit): Either<E, V> {
    if (this is Either.Right) action(value)
    return this
}

/** Runs [action] with the error when this is a [Either.Left]; gives this back to chain on. */
inline fun <E, V> Either<E, V>.onLeft(action: (E) -> Unit): Either<E, V> {
    if (this is Either.Left) action(error)
    return this
}
