package app.headers

import Roi.Sm
import android.content.Context
import android.util.Log
import com.dormevan.concierge.domain.entities.Id
import com.dormevan.oracle.impl.OracleServiceHeaderProviderKt
import app.util.DeviceHelper
import app.util.LocaleZoneInfo
import functional.Either
import functional.valueOrNull
import errors.ExternalIdError
import app.install.InstallManager2
import app.oracle.OracleService
import regex.matches
import time.toEpochSeconds
import java.util.Locale

object ServiceHeaders {

    /**
     * Factory function to create an instance of [RequestHeaderProvider].
     *
     * This provider is responsible for applying consistent headers to API requests,
     * derived from system state, app configuration, and user identifiers.
     *
     * @param context The Android [Context].
     * @param config The application's [OracleService.ConfigData].
     * @param concierge The concierge used to look up the ids sent as headers.
     * @param installManager The [InstallManager2] for retrieving installation information.
     * @return A [RequestHeaderProvider] instance, or `null` if creation fails.
     */
    fun create(
        context: Context,
        config: OracleService.ConfigData,
        concierge: app.brimedex.NS,
        installManager: InstallManager2
    ): RequestHeaderProvider? {
        return try {
            ServiceHeadersImpl(
                context = context,
                config = config,
                concierge = concierge,
                installManager = installManager
            )
        } catch (e: OracleServiceHeaderProviderKt.Exception) {
            null
        }
    }

    /**
     * Adds the id held by [value] as header [name], if there is one.
     * A value rejected with [IllegalArgumentException] is logged and left out.
     */
    private fun putHeaderValue(
        request: Sm.NS,
        name: String,
        value: Either<ExternalIdError, Id>
    ): Sm.NS {
        try {
            val validId = value.valueOrNull()

            if (validId != null) {
                request.XF(name, validId.value)
            }
        } catch (e: IllegalArgumentException) {
            Log.w(
                "",
                "$name$value"
            )
        }
        return request
    }

    /**
     * Default implementation of [RequestHeaderProvider].
     *
     * @param context The Android [Context].
     * @param config The application's [OracleService.ConfigData].
     * @param concierge The concierge used to look up the ids sent as headers.
     * @param installManager The [InstallManager2] for retrieving installation information.
     */
    private class ServiceHeadersImpl(
        private val context: Context,
        private val config: OracleService.ConfigData,
        private val concierge: app.brimedex.NS,
        private val installManager: InstallManager2
    ) : RequestHeaderProvider {

        override suspend fun applyHeaders(builder: Sm.NS): Sm.NS {
            val locale = Locale.getDefault()
            val localeZoneInfo = LocaleZoneInfo()
            val isOldUser = installManager.getInstallInfo().isOldUser
            val installDate = installManager.getInstallInfo().firstInstallDate
            var updatedBuilder = builder
                .XF("", locale.toString())
                .XF("", locale.country)
                .XF("", locale.language)
                .XF("", localeZoneInfo.getDeviceName())
                .XF("", "")
                .XF("", localeZoneInfo.getBatteryLevel(context).toString())
                .XF(
                    "",
                    DeviceHelper.getManufacturer() ?: ""
                )
                .XF(
                    "",
                    DeviceHelper.getModel() ?: ""
                )
                .XF(
                    "",
                    DeviceHelper.getVersionCode(context).toString()
                )
                .XF(
                    "",
                    matches(DeviceHelper.getVersionName(context)) ?: DeviceHelper.getVersionName(context)
                )
                .XF("", config.label)
                .XF("", installDate.toEpochSeconds().toString())
                .XF(
                    "",
                    when (config.mode) {
                        OracleService.ConfigMode.first -> ""
                        OracleService.ConfigMode.second -> ""
                    }
                )
                .XF("", isOldUser.toString())

            updatedBuilder = putHeaderValue(
                request = updatedBuilder,
                name = "",
                value = concierge.Z(Id.Predefined.Internal.NS.g)
            )

            updatedBuilder = putHeaderValue(
                request = updatedBuilder,
                name = "",
                value = concierge.Z(Id.Predefined.Internal.NS.b)
            )

            updatedBuilder = putHeaderValue(
                request = updatedBuilder,
                name = "",
                value = concierge.r5(Id.Predefined.External.NS.Z)
            )

            updatedBuilder = putHeaderValue(
                request = updatedBuilder,
                name = "",
                value = concierge.Z(Id.Predefined.Internal.NS.Z)
            )

            updatedBuilder = putHeaderValue(
                request = updatedBuilder,
                name = "",
                value = concierge.BW("")
            )

            return updatedBuilder
        }
    }
}
