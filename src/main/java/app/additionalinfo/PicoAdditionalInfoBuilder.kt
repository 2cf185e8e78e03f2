/*
 * Builds an AdditionalInfoProvider from six suspending loaders, one per category of event
 * metadata: app, device, install, monetization, experiment and user ids. The factory extension
 * only captures its dependencies in lambdas, and each loader runs when the provider calls it. The
 * monetization and experiment loaders each fetch the cached settings response on their own. The
 * user-id loader needs the backup persistent internal id; if that lookup fails, it logs a debug
 * error event and then throws.
 */
@file:JvmName("PicoAdditionalInfoBuilder")

package app.additionalinfo

import app.proto.AnalyticsLogger
import app.proto.emit
import android.content.Context
import com.dormevan.concierge.domain.entities.Id
import com.dormevan.pico.domain.entities.additionalInfo.pico.AdditionalInfoProvider
import com.dormevan.pico.domain.entities.additionalInfo.pico.EventAdditionalInfo
import app.startup.AnalyticsReporter
import app.util.DeviceHelper
import app.util.LocaleZoneInfo
import events.DebugEvent
import functional.Either
import app.brimedex.Concierge
import install.InstallManager
import app.oracle.AppSettings
import app.oracle.fetchCachedResponse
import util.StringDecoder

/**
 * Creates an [AdditionalInfoProvider] whose suspending loaders gather the various categories
 * of additional information.
 */
fun AdditionalInfoProvider.Factory.createAdditionalInfo(
    context: Context,
    installConfig: AnalyticsReporter.InstallConfig,
    concierge: Concierge,
    analyticsLogger: AnalyticsLogger,
    oracleResponseStore: AppSettings,
    installManager: InstallManager,
): AdditionalInfoProvider {
    // The loaders are passed by position, so their order must match the parameter order of create.
    return create(
        { loadApp(installConfig, context) },
        { loadDevice(context) },
        { loadInstall(installManager) },
        { loadMonetization(oracleResponseStore) },
        { loadExperiment(oracleResponseStore) },
        { loadUserIds(concierge, analyticsLogger) },
    )
}

private suspend fun loadApp(
    installConfig: AnalyticsReporter.InstallConfig,
    context: Context,
): EventAdditionalInfo.App {
    // The version code is converted to a string, while the bundle id and version name are passed
    // through unchanged.
    return EventAdditionalInfo.App(
        installConfig.bundleId(),
        DeviceHelper.getVersionName(context),
        DeviceHelper.getVersionCode(context).toString(),
    )
}

private suspend fun loadDevice(
    context: Context,
): EventAdditionalInfo.Device {
    val info = LocaleZoneInfo()
    // Nullable text fields are replaced by empty strings through orEmpty. Country, language, the
    // daylight-saving flag, the offset and the battery level are passed through as returned.
    return EventAdditionalInfo.Device(
        EventAdditionalInfo.Device.Software(
            info.getDescription().orEmpty(),
            info.getDeviceModel().orEmpty(),
            info.getManufacturer().orEmpty(),
            info.getCountry2(),
            info.getLanguage2(),
            info.getLocaleTag().orEmpty(),
            EventAdditionalInfo.Device.Software.Timezone(
                info.getTimeZoneId().orEmpty(),
                info.isDaylightSavingTime(),
                info.getTimeZoneOffsetSeconds(),
            ),
        ),
        EventAdditionalInfo.Device.Hardware(
            info.getLabel().orEmpty(),
            info.getDeviceName().orEmpty(),
            info.getBatteryLevel(context),
        ),
    )
}

private suspend fun loadInstall(
    installManager: InstallManager,
): EventAdditionalInfo.Install {
    // Only the isOldUser flag of the install result is kept.
    val installInfo = installManager.loadInstallResult()
    return EventAdditionalInfo.Install(
        installInfo.isOldUser,
    )
}

private suspend fun loadMonetization(oracleResponseStore: AppSettings): EventAdditionalInfo.Monetization {
    val monetizationInfo = oracleResponseStore.fetchCachedResponse()

    // The first value is true when a cached response exists and the user has any id, is a free
    // user, or may skip the paywall. For example, empty ids, isFreeUser false and skipPaywall true
    // give true. With no cached response, the first value is false and the second is null.
    return EventAdditionalInfo.Monetization(
        monetizationInfo?.let {
            it.me.ids.isNotEmpty() || it.settings.isFreeUser || it.settings.skipPaywall
        } ?: false,
        monetizationInfo?.settings?.isFreeUser,
    )
}

private suspend fun loadExperiment(oracleResponseStore: AppSettings): EventAdditionalInfo.Experiment? {
    // Without a cached response, no experiment info is produced at all.
    val settings = oracleResponseStore.fetchCachedResponse()?.settings ?: return null
    if (settings.isBaselineUser) {
        return EventAdditionalInfo.Experiment.Baseline
    } else {
        return EventAdditionalInfo.Experiment.Segmented(
            settings.experiments
        )
    }
}

private suspend fun loadUserIds(
    concierge: Concierge,
    analyticsLogger: AnalyticsLogger,
): EventAdditionalInfo.UserIds {
    val concierge2 = concierge
    val analyticsLogger2 = analyticsLogger
    // A Left result emits a debug error event carrying the error's primitive map and then throws,
    // so no UserIds value is built. A Right result yields the id.
    val internalId = when (
        val result =
            concierge2.getInternalId(Id.Predefined.Internal.IdType.BACKUP_PERSISTENT_ID)
    ) {
        is Either.Left -> {
            val error = result.error
            analyticsLogger2.emit(
                listOf(
                    StringDecoder.decode(945, ""),
                    StringDecoder.decode(-44, ""),
                    StringDecoder.decode(3213, ""),
                    StringDecoder.decode(2, ""),
                ),
                DebugEvent.ErrorCategory.ERROR,
                StringDecoder.decode(41, ""),
                info = error.toPrimitiveMap(),
            )
            throw error.toException()
        }
        is Either.Right -> result.value
    }

    // The internal id is reported on its own; all other ids are keyed by name.
    val allIds = concierge2.getAllIds().minus(setOf(internalId))

    // associate keeps the last value when two remaining ids share a name.
    return EventAdditionalInfo.UserIds(
        internalId.value,
        allIds.associate { it.name to it.value },
    )
}
