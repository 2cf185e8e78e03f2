/*
 * Passes analytics data from the reporter into a V8 script runtime and carries tracking calls back
 * out. initialize fetches a user context and app data once and caches them. getUserInfo builds a
 * fresh script object from those cached fields only, and track turns a script object into a map
 * for the reporter. initialize must finish before getUserInfo, or both fields are still null and
 * the result is an empty object.
 */
package com.dormevan.belbevex.internal.pico

import app.startup.AnalyticsReporter
import androidx.annotation.Keep
import app.serialization2.PrimitiveMap
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import org.json.JSONObject
import tracking.trackAction
import app.either.UserContext
import util.StringDecoder
import v8.json.toMap
import v8.json.toV8Object

internal class BelbevexPico(private val pico: AnalyticsReporter, private val runtime: V8) {

    /**
     * Both fields stay null until initialize runs, and getUserInfo skips any part whose source is
     * null.
     */
    private var userInfo: UserContext? = null
    private var appData: PrimitiveMap? = null

    // Loads the user context and the app data exposed to scripts.
    suspend fun initialize() {
        userInfo = pico.fetchUserContext();
        appData = pico.fetchAppData();
    }

    @Keep
    fun getUserInfo(): V8Object {
        // A new object is created on each call and is never released here, so the caller owns this
        // handle.
        val userInfoV8Object = V8Object(runtime)
        userInfo?.let {
            it.appLanguage?.let { appLanguage ->
                userInfoV8Object.add(StringDecoder.decode(27, ""), appLanguage)
            }
            it.appVersion?.let { version ->
                userInfoV8Object.add(StringDecoder.decode(27, ""), version)
            }
            it.bundleVersion?.let { bundle ->
                userInfoV8Object.add(StringDecoder.decode(6, ""), bundle)
            }
            it.country?.let { country ->
                userInfoV8Object.add(StringDecoder.decode(2491, ""), country)
            }
            // installedBeforePico is not optional, so it is added whenever a user context exists.
            it.installedBeforePico.let {installedBeforePico ->
                userInfoV8Object.add(StringDecoder.decode(-66, ""), installedBeforePico)
            }
            it.isBaseline?.let { isBaseline ->
                userInfoV8Object.add(StringDecoder.decode(-94, ""), isBaseline)
            }
            it.isFree?.let { isFree ->
                userInfoV8Object.add(StringDecoder.decode(6, ""), isFree)
            }
            it.language?.let { language ->
                userInfoV8Object.add(StringDecoder.decode(-120, ""), language)
            }
            it.locale?.let { locale ->
                userInfoV8Object.add(StringDecoder.decode(2255, ""), locale)
            }
            // The experiment string is parsed as JSON, so malformed text makes JSONObject throw
            // and aborts the whole call.
            it.experiment?.let { experiment ->
                JSONObject(experiment).toV8Object(userInfoV8Object.runtime).use { experimentsObj ->
                    userInfoV8Object.add(StringDecoder.decode(6, ""), experimentsObj)
                }
            }
            // Nested objects go through use, so their Java handles are released once attached to
            // the parent, which still holds the values.
            it.device?.let { device ->
                V8Object(userInfoV8Object.runtime).use { deviceObj ->
                    deviceObj.add(StringDecoder.decode(1645, ""), device.osVersionApi)
                    deviceObj.add(StringDecoder.decode(525, ""), device.osVersionRelease)
                    deviceObj.add(StringDecoder.decode(-40, ""), device.osBuildId)
                    deviceObj.add(StringDecoder.decode(4, ""), device.manufacturer)
                    deviceObj.add(StringDecoder.decode(935, ""), device.model)
                    // With manufacturer "Maker" and an empty model, "Maker " trims to "Maker".
                    deviceObj.add(StringDecoder.decode(2537, ""), "${device.manufacturer} ${device.model}".trim())
                    deviceObj.add(StringDecoder.decode(85, ""), device.screenSize)

                    userInfoV8Object.add(StringDecoder.decode(122, ""), deviceObj)
                }
            }
            it.timezone?.let { timezone ->
                V8Object(userInfoV8Object.runtime).use { timezoneObj ->
                    timezoneObj.add(StringDecoder.decode(140, ""), timezone.zoneName)
                    timezoneObj.add(StringDecoder.decode(1517, ""), timezone.daylightSaving)
                    timezoneObj.add(StringDecoder.decode(167, ""), timezone.offsetSeconds)

                    userInfoV8Object.add(StringDecoder.decode(2623, ""), timezoneObj)
                }
            }
        }

        // App data is added independently of userInfo, so it still reaches scripts when the user
        // context is null.
        appData?.let { appData ->
            JSONObject(appData.map).toV8Object(userInfoV8Object.runtime).use { appDataObj ->
                userInfoV8Object.add(StringDecoder.decode(5, ""), appDataObj)
            }
        }
        return userInfoV8Object
    }


    @Keep
    fun track(name: String, data: V8Object) {
        // The data is only converted here, and the script-side handle is not released.
        val map = data.toMap()
        pico.trackAction(name, map)
    }
}
