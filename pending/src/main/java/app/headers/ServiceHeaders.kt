package app.headers

import android.content.Context
import android.util.Log
import com.dormevan.concierge.domain.entities.Id
import com.dormevan.oracle.impl.OracleServiceHeaderProviderKt
import app.util.DeviceHelper
import app.util.LocaleZoneInfo
import functional.Either
import functional.valueOrNull
import errors.ExternalIdError
import install.InstallManager
import app.oracle.OracleService
import regex.matches
import time.toEpochSeconds
import java.util.Locale
import okhttp3.Request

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
     * @param installManager The [InstallManager] for retrieving installation information.
     * @return A [RequestHeaderProvider] instance, or `null` if creation fails.
     */
    fun create(
        context: Context,
        config: OracleService.ConfigData,
        concierge: app.brimedex.Concierge,
        installManager: InstallManager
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
        request: Request.Builder,
        name: String,
        value: Either<ExternalIdError, Id?>
    ): Request.Builder {
        try {
            val validId = value.valueOrNull()

            if (validId != null) {
                request.addHeader(name, validId.value)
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
     * @param installManager The [InstallManager] for retrieving installation information.
     */
    private class ServiceHeadersImpl(
        private val context: Context,
        private val config: OracleService.ConfigData,
        private val concierge: app.brimedex.Concierge,
        private val installManager: InstallManager
    ) : RequestHeaderProvider {

        override suspend fun applyHeaders(builder: Request.Builder): Request.Builder {
            val locale = Locale.getDefault()
            val localeZoneInfo = LocaleZoneInfo()
            val isOldUser = installManager.loadInstallResult().isOldUser
            val installDate = installManager.loadInstallResult().firstInstallDate
            var updatedBuilder = builder
                .addHeader("", locale.toString())
                .addHeader("", locale.country)
                .addHeader("", locale.language)
                .addHeader("", localeZoneInfo.getDeviceName())
                .addHeader("", "")
                .addHeader("", localeZoneInfo.getBatteryLevel(context).toString())
                .addHeader(
                    "",
                    DeviceHelper.getManufacturer() ?: ""
                )
                .addHeader(
                    "",
                    DeviceHelper.getModel() ?: ""
                )
                .addHeader(
                    "",
                    DeviceHelper.getVersionCode(context).toString()
                )
                .addHeader(
                    "",
                    matches(DeviceHelper.getVersionName(context)) ?: DeviceHelper.getVersionName(context)
                )
                .addHeader("", config.label)
                .addHeader("", installDate.toEpochSeconds().toString())
                .addHeader(
                    "",
                    when (config.mode) {
                        OracleService.ConfigMode.first -> ""
                        OracleService.ConfigMode.second -> ""
                    }
                )
                .addHeader("", isOldUser.toString())

            updatedBuilder = putHeaderValue(
                request = updatedBuilder,
                name = "",
                value = concierge.getInternalId(Id.Predefined.Internal.IdType.BACKUP_PERSISTENT_ID)
            )

            updatedBuilder = putHeaderValue(
                request = updatedBuilder,
                name = "",
                value = concierge.getInternalId(Id.Predefined.Internal.IdType.NON_BACKUP_PERSISTENT_ID)
            )

            updatedBuilder = putHeaderValue(
                request = updatedBuilder,
                name = "",
                value = concierge.getExternalId(Id.Predefined.External.IdType.AAID)
            )

            updatedBuilder = putHeaderValue(
                request = updatedBuilder,
                name = "",
                value = concierge.getInternalId(Id.Predefined.Internal.IdType.ANDROID_ID)
            )

            updatedBuilder = putHeaderValue(
                request = updatedBuilder,
                name = "",
                value = concierge.getCustomId("")
            )

            return updatedBuilder
        }
    }
}
