/*
 * Builds a PicoBaseInfo by asking the session lifecycle for session info, then stamping it with
 * the injected clock's time. A session failure passes through unchanged as Left. An exception
 * while building becomes an ERROR Key2 in BASE_INFO/ANALYTICS that carries the exception and its
 * message.
 */
package com.dormevan.pico.domain.internal

import error.Key2
import eventinfo.BaseInfoProvider
import lifecycle.SessionLifecycle
import functional.Either
import java.util.Date

internal class PicoBaseInfoProvider(
    private val sessionManager: SessionLifecycle,
    private val currentDateProvider: () -> Date
) : BaseInfoProvider {
    override suspend fun getBaseInfo(): Either<Key2, PicoBaseInfo> {
        return when (val session = sessionManager.getSessionInfo()) {
            is Either.Left -> session

            is Either.Right -> when (val result = functional.runCatching {
                // Example: a Date at 1500 ms since epoch gives timestamp 1.5, because dividing by
                // 1000.0 keeps fractional seconds.
                PicoBaseInfo(
                    // Unix time in seconds
                    timestamp = currentDateProvider().time / 1000.0,
                    session = session.value
                )
            }) {
                is Either.Left -> Either.Left(
                    Key2(
                        Key2.Severity.ERROR,
                        Key2.Category.BASE_INFO,
                        Key2.Domain.ANALYTICS,
                        result.value.message,
                        result.value
                    )
                )

                is Either.Right -> result
            }
        }
    }

    companion object
}
