package app.error

import errors.Result2

/** Builds the error that a failed step reports. */
object ErrorUtils {
    fun fromThrowable(throwable: Throwable, code: Result2.Code, category: Result2.Category): Result2 =
        Result2(throwable, code, category)
}
