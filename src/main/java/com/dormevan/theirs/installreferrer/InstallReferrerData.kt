/*
 * Holds install referrer details read from JSON and copies them into a PrimitiveMap for event
 * reporting. Moshi's generated adapter maps the eight properties to the snake_case names in the
 * Json annotations. toBundle puts numbers with putNumber, the flag with putBoolean and text with
 * putString, each under a key from StringDecoder.decode.
 */
package com.dormevan.theirs.installreferrer

import resources.strings.EncodedStrings
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import resources.strings.ResourceStrings
import app.serialization2.PrimitiveMap
import util.StringDecoder

/**
 * Moshi's generated adapter cannot build an instance when a non-null Long or Boolean property is
 * missing from the JSON.
 */
@JsonClass(generateAdapter = true)
class InstallReferrerData(
    @Json(name = "retrieval_time")
    val retrievalTime: Long,
    @Json(name = "install_referrer")
    val installReferrer: String?,
    @Json(name = "install_version")
    val installVersion: String?,
    @Json(name = "google_play_instant_param")
    val googlePlayInstantParam: Boolean,
    @Json(name = "install_begin_timestamp_seconds")
    val installBeginTimestampSeconds: Long,
    @Json(name = "install_begin_timestamp_server_seconds")
    val installBeginTimestampServerSeconds: Long,
    @Json(name = "referrer_click_timestamp_seconds")
    val referrerClickTimestampSeconds: Long,
    @Json(name = "referrer_click_timestamp_server_seconds")
    val referrerClickTimestampServerSeconds: Long
) {
    // Keys are stored encoded and decoded at runtime.
    fun toBundle(): PrimitiveMap {
        // A new map is built on each call, so each result is separate from maps returned by
        // earlier calls.
        val eventData = PrimitiveMap()
        // Each key comes from a fixed number plus a second argument chosen by a divisibility test
        // on a fresh StringDecoder seed, and a new seed is taken before every key.
        val seed = StringDecoder.seed()
        eventData.putNumber(StringDecoder.decode(20, if (seed * 3 % seed != 0) ResourceStrings.decode("", 119) else ""), retrievalTime)
        // A null referrer leaves its key out of the map instead of storing null, and
        // installVersion below is handled the same way.
        installReferrer?.let { v ->
            val referrerSeed = StringDecoder.seed()
            eventData.putString(StringDecoder.decode(-119, if (referrerSeed * 5 % referrerSeed == 0) "" else ResourceStrings.decode("", 64)), v)
        }
        installVersion?.let { v ->
            val versionSeed = StringDecoder.seed()
            eventData.putString(StringDecoder.decode(51, if (versionSeed * 5 % versionSeed != 0) StringDecoder.decode(9, "") else ""), v)
        }
        val instantSeed = StringDecoder.seed()
        eventData.putBoolean(StringDecoder.decode(1, if (instantSeed * 3 % instantSeed != 0) ResourceStrings.decode("", 49) else ""), googlePlayInstantParam)
        val beginSeed = StringDecoder.seed()
        // Here the branch where the test holds passes EncodedStrings.installBeginTimestampKey,
        // where the other keys pass an empty string.
        eventData.putNumber(StringDecoder.decode(4, if (beginSeed * 4 % beginSeed == 0) EncodedStrings.installBeginTimestampKey else StringDecoder.decode(16, "")), installBeginTimestampSeconds)
        val beginServerSeed = StringDecoder.seed()
        eventData.putNumber(StringDecoder.decode(71, if (beginServerSeed * 3 % beginServerSeed != 0) StringDecoder.decode(15, "") else ""), installBeginTimestampServerSeconds)
        val clickSeed = StringDecoder.seed()
        eventData.putNumber(StringDecoder.decode(88, if (clickSeed * 3 % clickSeed != 0) StringDecoder.decode(109, "") else ""), referrerClickTimestampSeconds)
        val clickServerSeed = StringDecoder.seed()
        eventData.putNumber(StringDecoder.decode(2773, if (clickServerSeed * 4 % clickServerSeed != 0) StringDecoder.decode(28, "") else ""), referrerClickTimestampServerSeconds)
        return eventData
    }

    open class NullPointerException : RuntimeException()
}
