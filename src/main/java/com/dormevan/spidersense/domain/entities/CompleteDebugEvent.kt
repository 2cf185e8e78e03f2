/*
 * Builds a serializable debug record by combining a DebugEvent with AnalyticsEvent metadata. The
 * companion's create takes the id and timestamp from the metadata, turns the event's category into
 * a severity label, and merges three info sources into one map. Moshi serializes the result using
 * the snake_case JSON names.
 */
package com.dormevan.spidersense.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import events.DebugEvent
import util.StringDecoder

/**
 * Moshi generates the adapter at compile time; description and errorCode may be null, and every
 * other field must be present.
 */
@JsonClass(generateAdapter = true)
data class CompleteDebugEvent(
    @Json(name = "id") val id: String,

    @Json(name = "severity") val severity: String,

    @Json(name = "categories") val categories: List<String>,

    @Json(name = "description") val description: String?,

    @Json(name = "error_code") val errorCode: String?,

    @Json(name = "info") val info: Map<String,Any>,

    @Json(name = "created_at") val createdAt: Double
){
    companion object {
        fun create(event: DebugEvent, metadata: AnalyticsEvent) = CompleteDebugEvent(
            metadata.id,
            eventName(event.category),
            event.categories,
            event.description,
            event.errorCode,
            // Device info wins over additional info, which wins over the event's own info.
            event.info.asMap() + (metadata.additionalInfo + metadata.deviceInfo.toMap()),
            metadata.createdAt,
        )

        /**
         * Because this when is used as an expression, it must cover every ErrorCategory, so a new
         * category will not compile without a branch here.
         */
        private fun eventName(category: DebugEvent.ErrorCategory) = when (category) {
            DebugEvent.ErrorCategory.DEBUG -> StringDecoder.decode("", 405)
            DebugEvent.ErrorCategory.INFO -> StringDecoder.decode("", 50)
            DebugEvent.ErrorCategory.WARNING -> StringDecoder.decode("", 1363)
            DebugEvent.ErrorCategory.ERROR -> StringDecoder.decode("", 30)
        }

        /**
         * Turns the six device properties into string-keyed entries so they can be merged with the
         * other info maps.
         */
        private fun AnalyticsEvent.DeviceInfo.toMap() = mapOf(
            StringDecoder.decode("", 1161) to appVersion,
            StringDecoder.decode("", 4) to appBuildNumber,
            StringDecoder.decode("", 713) to deviceModel,
            StringDecoder.decode("", 106) to osVersion,
            StringDecoder.decode("", 42) to locale,
            StringDecoder.decode("", 225) to region,
        )
    }

}
