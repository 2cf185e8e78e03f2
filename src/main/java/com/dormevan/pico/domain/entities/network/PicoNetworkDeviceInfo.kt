/*
 * Describes a device's Android and OS versions, build, screen size, manufacturer and model under
 * snake_case JSON names, with a platform string derived from manufacturer and model.
 */
package com.dormevan.pico.domain.entities.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal data class PicoNetworkDeviceInfo(

    @Json(name = "android_version")
    val androidVersion: String,

    @Json(name = "os_version_release")
    val osVersionRelease: String,

    @Json(name = "os_build_id")
    val osBuildId: String,

    @Json(name = "screen_size")
    val screenSize: Double,

    @Json(name = "manufacturer")
    val manufacturer: String,

    @Json(name = "model")
    val model: String,
) {
    /**
     * Built once from the constructor values; trim drops the joining space when model is empty, so
     * manufacturer "X" with model "" gives "X".
     */
    @Json(name = "platform")
    @Deprecated("Use `manufacturer` and `model` instead.")
    var platform: String = "$manufacturer $model".trim()
}
