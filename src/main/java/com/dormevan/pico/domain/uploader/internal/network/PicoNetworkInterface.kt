package com.dormevan.pico.domain.uploader.internal.network

import com.squareup.moshi.JsonClass

internal interface PicoNetworkInterface {

    /**
     * order events in buffer
     */
    suspend fun orderEvents(
        uploadId: String,
        eventsOrder: List<String>,
        totalEvents: Long
    ): Boolean

    /**
     * upload events in buffer
     */
    suspend fun uploadEvents(
        uploadId: String,
        serverOrder: Long,
        totalEvents: Long,
        entitiesJson: String,
        metricsJson: String,
        eventsJson: String
    ): Boolean

    /**
     * create a buffer
     */
    suspend fun createBuffer(configuration: UploaderConfiguration): Boolean

    @JsonClass(generateAdapter = true)
    class ErrorResponse(val message: String, val code: Int)

    /** The server's reply to an accepted upload: a count and a timestamp. */
    @JsonClass(generateAdapter = true)
    class SuccessResponse(val iVal: Int, val dVal: Double)

    class ArrayOutOfBoundsException : RuntimeException()
}
