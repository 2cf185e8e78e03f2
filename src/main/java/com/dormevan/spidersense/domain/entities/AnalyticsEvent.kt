/*
 * Data classes describing one analytics record: its id, creation time, device details and extra
 * values keyed by string.
 */
package com.dormevan.spidersense.domain.entities

data class AnalyticsEvent(
    val id: String,
    val createdAt: Double,
    val deviceInfo: DeviceInfo,
    val additionalInfo: Map<String, Any>,
) {
    /**
     * Equality and hashing compare all six fields.
     */
    data class DeviceInfo(
        val appVersion: String,
        val appBuildNumber: Long,
        val deviceModel: String,
        val osVersion: String,
        val locale: String,
        val region: String,
    )
}
