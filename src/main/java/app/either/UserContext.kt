/*
 * Holds one user's locale, app version, timezone, device and experiment values as an immutable
 * data class with generated equality and copy.
 */
package app.either

data class UserContext(
    val country: String,
    val language: String,
    val appLanguage: String,
    val locale: String,
    val appVersion: String,
    val bundleVersion: String,
    val installedBeforePico: Boolean,
    val isBaseline: Boolean?,
    val isFree: Boolean?,
    val timezone: TimeZoneData,
    val device: DeviceInfo,
    val experiment: Map<String, Int>,
)
