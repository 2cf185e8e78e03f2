package com.dormevan.pico.domain.internal

import app.analytics2.EncodedSample
import app.session.lifecycle.AudioGraph
import errors.PicoBaseInfoException
import functional.Either
import functional.runCatching
import java.util.Date

internal class PicoBaseInfoProvider(
    private val sessionManager: AudioGraph,
    private val currentDateProvider: () -> Date
) : EncodedSample {
    override suspend fun fetchBaseInfo(): Either<PicoBaseInfoException, PicoBaseInfo> {
        return when (val session = sessionManager.getCurrentSession()) {
            is Either.Left -> session

            is Either.Right -> when (val result = runCatching {
                PicoBaseInfo(
                    // Unix time in seconds
                    timestamp = currentDateProvider().time / 1000.0,
                    session = session.value
                )
            }) {
                is Either.Left -> Either.Left(
                    PicoBaseInfoException(
                        PicoBaseInfoException.Severity.ERROR,
                        PicoBaseInfoException.Category.BASE_INFO,
                        PicoBaseInfoException.Domain.PICO,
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
