package com.dormevan.pico.domain.uploader.internal.network

import com.dormevan.networking.NetworkError
import com.dormevan.pico.domain.uploader.internal.network.entities.PicoNetworkPacket
import com.squareup.moshi.JsonClass
import functional.Either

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

    /**
     * send a packet of events: the server's reply, or why the call failed
     */
    suspend fun sendNetworkPacket(packet: PicoNetworkPacket): Either<NetworkError<ErrorResponse>, SuccessResponse>

    @JsonClass(generateAdapter = true)
    class ErrorResponse(val message: String, val code: Int)

    /** The server's reply to an accepted upload: a count and a timestamp. */
    @JsonClass(generateAdapter = false)
    class SuccessResponse(val iVal: Int, val dVal: Double)

    class ArrayOutOfBoundsException : RuntimeException()
}
