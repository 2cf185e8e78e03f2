package com.dormevan.pico.domain.entities.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The basic facts about the user sent with each event: locale, versions, experiment, time zone and device. */
@JsonClass(generateAdapter = true)
internal data class NetworkBaseUserInfo(
    @Json(name = "country")
    val country: String,

    @Json(name = "app_language")
    val appLanguage: String,

    @Json(name = "system_language")
    val systemLanguage: String,

    @Json(name = "system_locale")
    val systemLocale: String,

    @Json(name = "app_version")
    val appVersion: String,

    @Json(name = "binary_version")
    val binaryVersion: String,

    @Json(name = "installed_before_tracking")
    val wasInstalledBeforeTracking: Boolean,

    @Json(name = "baseline_experiment")
    val isBaselineExperiment: Boolean?,

    @Json(name = "everything_is_free")
    val everythingIsFree: Boolean?,

    @Json(name = "timezone")
    val timezoneInfo: PicoNetworkTimezoneInfo,

    @Json(name = "device")
    val deviceInfo: PicoNetworkDeviceInfo,

    @Json(name = "segments")
    val segments: Map<String, Int>,
)
