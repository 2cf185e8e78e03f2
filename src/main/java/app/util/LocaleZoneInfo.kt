/*
 * Reads device, locale and time-zone details fresh on each call, with no cached state. Device
 * fields come from DeviceHelper, locale fields from Locale.getDefault and zone fields from
 * TimeZone.getDefault. Most getters catch the imported Exception type and fall back to null, 0 or
 * false. The two-letter language and country getters have no such guard.
 */
package app.util

import android.content.Context
import com.dormevan.android.core.utils.DeviceInfoProviderImpl.Exception
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class LocaleZoneInfo : TextSource {
    override fun getLabel(): String? = try {
        DeviceHelper.manufacturer
    } catch (e: Exception) {
        null
    }

    override fun getDescription(): String? = try {
        DeviceHelper.buildId
    } catch (e: Exception) {
        null
    }

    fun getDeviceName(): String? = try {
        DeviceHelper.model
    } catch (e: Exception) {
        null
    }

    fun getDeviceModel(): String? = try {
        DeviceHelper.osVersion
    } catch (e: Exception) {
        null
    }

    fun getManufacturer(): String? = try {
        DeviceHelper.sdkVersion.toString()
    } catch (e: Exception) {
        null
    }

    // "language_COUNTRY", or "language-Script_COUNTRY" when the locale has a script
    fun getLocaleTag(): String? = try {
        val locale = Locale.getDefault()
        // Locale.script is empty when no script is set, so US English gives en_US while Serbian
        // Latin gives sr-Latn_RS.
        if (locale.script.isNullOrEmpty()) {
            "${locale.language}_${locale.country}"
        } else {
            "${locale.language}-${locale.script}_${locale.country}"
        }
    } catch (e: Exception) {
        null
    }

    fun getTimeZoneId(): String? = try {
        TimeZone.getDefault().id
    } catch (e: Exception) {
        null
    }

    fun getTimeZoneOffsetSeconds(): Int = try {
        // rawOffset is in milliseconds and ignores daylight saving, so UTC+05:30 gives 19800000 /
        // 1000 = 19800.
        TimeZone.getDefault().rawOffset / 1000
    } catch (e: Exception) {
        0
    }

    fun isDaylightSavingTime(): Boolean = try {
        // Checks whether daylight saving applies at this moment.
        TimeZone.getDefault().inDaylightTime(Date())
    } catch (e: Exception) {
        false
    }

    fun getLanguage2(): String = Locale.getDefault().language
    
    fun getCountry2(): String = Locale.getDefault().country

    fun getBatteryLevel(context: Context): Double {
        return ScreenMetrics.getScreenDiagonalInches(context)
    }

    private companion object
}
