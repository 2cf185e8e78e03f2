/*
 * Converts an analytics EventRecord into the PicoNetworkEvent sent over the network. convert reads
 * the record's event, base info, additional info and user additional info, copies app, device,
 * install, experiment, monetization and timezone fields into nested network types, and merges maps
 * for the user ids, the user's additional info and the event data. Two private helpers build the
 * id map and the session map.
 */
package pico.mapper

import app.analytics2.EventRecord
import com.dormevan.pico.domain.entities.additionalInfo.pico.EventAdditionalInfo
import com.dormevan.pico.domain.entities.network.NetworkBaseUserInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkDeviceInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkEvent
import com.dormevan.pico.domain.entities.network.PicoNetworkTimezoneInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkUser
import com.dormevan.pico.domain.internal.PicoBaseInfo
import cipher.StringCipher
import util.StringDecoder

/**
 * Holds no state, so one instance can convert any number of records.
 */
internal class PicoEventMapper : EventConverter {
    /**
     * Map merges use Kotlin's plus, where the right-hand map wins: a user additional-info key
     * matching the premium flag's key replaces that flag, and session keys replace event-data keys
     * of the same name.
     */
    override fun convert(
        event: EventRecord,
        requestTimestamp: Double
    ): PicoNetworkEvent {
        val eventPico = event.event
        val baseInfoPico = event.baseInfo
        // Most user fields come from this value, so a change to its shape touches nearly every
        // argument below.
        val additionalInfoPico = event.additionalInfo
        val userAdditionalInfo = event.userAdditionalInfo
        // timestamp comes from the record while requestTimestamp comes from the caller, so the two
        // can differ; isBaselineExperiment is null without an experiment and true only for the
        // Baseline variant, and segments are empty unless the experiment is Segmented.
        return PicoNetworkEvent(
            id = eventPico.id,
            timestamp = baseInfoPico.timestamp,
            requestTimestamp = requestTimestamp,
            app = additionalInfoPico.app.bspId,
            user = PicoNetworkUser(
                ids = buildUserIds(additionalInfoPico.userIds),
                info = NetworkBaseUserInfo(
                    country = additionalInfoPico.device.software.country,
                    appLanguage = additionalInfoPico.device.software.language,
                    systemLanguage = additionalInfoPico.device.software.language,
                    systemLocale = additionalInfoPico.device.software.locale,
                    appVersion = additionalInfoPico.app.version,
                    binaryVersion = additionalInfoPico.app.bundleVersion,
                    wasInstalledBeforeTracking = additionalInfoPico.install.occurredBeforeTracking,
                    isBaselineExperiment = additionalInfoPico.experiment
                        ?.let { it is EventAdditionalInfo.Experiment.Baseline },
                    everythingIsFree = additionalInfoPico.monetization.everythingIsFree,
                    timezoneInfo = PicoNetworkTimezoneInfo(
                        seconds = additionalInfoPico.device.software.timezone.gmtOffsetSeconds,
                        name = additionalInfoPico.device.software.timezone.name,
                        daylightSaving = additionalInfoPico.device.software.timezone.isDaylightSaving
                    ),
                    deviceInfo = PicoNetworkDeviceInfo(
                        androidVersion = additionalInfoPico.device.software.osVersionApi,
                        osVersionRelease = additionalInfoPico.device.software.osVersionRelease,
                        osBuildId = additionalInfoPico.device.software.osBuildId,
                        screenSize = additionalInfoPico.device.hardware.screenSizeInches,
                        manufacturer = additionalInfoPico.device.hardware.manufacturer,
                        model = additionalInfoPico.device.hardware.model
                    ),
                    segments = (additionalInfoPico.experiment as? EventAdditionalInfo.Experiment.Segmented)
                        ?.segments.orEmpty()
                ),
                // The user's values are never null: they come from PrimitiveMap's put calls.
                additionalInfo = (mapOf(
                    StringDecoder.decode(66, "") to additionalInfoPico.monetization.isPremium
                ) + userAdditionalInfo) as Map<String, Any>
            ),
            type = eventPico.type,
            data = eventPico.data.serialize() + baseInfoPico.session.asPico()
        )
    }

    /**
     * The backup persistent id is added last, so its entry replaces any additional id stored under
     * the same key.
     */
    private fun buildUserIds(userIds: EventAdditionalInfo.UserIds): Map<String, String> =
        userIds.additionalIds + mapOf(
            StringCipher.decode("", -32) to userIds.backupPersistentId
        )

    /**
     * The same id feeds exactly one of two entries: with containsEvent true it goes under the
     * session-id key and the new-session entry is null; with containsEvent false the session-id
     * entry is null, the id goes under the new-session key and the last flag is true.
     */
    private fun PicoBaseInfo.Session.asPico(): Map<String, Any?> {
        val sessionId = if (containsEvent) this.id else null
        val newSessionId = if (!containsEvent) this.id else null
        return mapOf(
            StringCipher.decode("", 38) to sessionId,
            StringCipher.decode("", 5) to newSessionId,
            StringCipher.decode("", 1431) to durationInSeconds,
            StringCipher.decode("", 23) to !containsEvent
        )
    }

    companion object
}
