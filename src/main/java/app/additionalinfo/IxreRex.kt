/*
 * Builds analytics events and hands them to an AnalyticsReporter. An action event's payload holds
 * the action kind as a string and the caller's map nested under a second key. A revenue event's
 * payload holds a map of ad fields, and that map holds a nested map with the currency code and
 * amount. Every event type name and key comes from StringTable.decode, called with a source string
 * chosen by a seed check and a numeric argument. The public track* extensions call the internal
 * build* functions and pass the resulting PicoEvent straight to track.
 */
package app.additionalinfo

import com.dormevan.pico.domain.entities.PicoEvent
import app.serialization2.PrimitiveMap
import app.startup.AnalyticsReporter
import text.StringTable
import util.StringDecoder

/**
 * Returns an event whose payload has exactly two entries: actionKind as a string and info attached
 * as a nested map, which this function never reads.
 */
internal fun PicoEvent.Companion.buildActionEvent(
    actionKind: String,
    info: PrimitiveMap
): PicoEvent {
    // The event type is decoded before the payload is built and is handed to createEvent together
    // with it at the end.
    val rndInt1 = StringTable.seed()
    val eventType = StringTable.decode(if (rndInt1 * 2 % rndInt1 == 0) "" else StringDecoder.decode(62, ""), -74)

    val payload = PrimitiveMap()
    val rndInt2 = StringTable.seed()
    payload.putString(StringTable.decode(if (rndInt2 * 4 % rndInt2 == 0) "" else StringDecoder.decode(73, ""), 2703), actionKind)

    val rndInt3 = StringTable.seed()
    payload.putMap(StringTable.decode(if (rndInt3 * 4 % rndInt3 != 0) StringTable.decode("", 54) else "", -2), info)

    return createEvent(eventType, payload)
}

/**
 * When responseId or network is null, its key is left out of the ad map instead of being stored as
 * an empty value, so readers must treat both keys as possibly absent.
 */
internal fun PicoEvent.Companion.buildRevenueEvent(
    type: String,
    location: String,
    responseId: String?,
    unitId: String,
    mediator: String,
    network: String?,
    currencyCode: String,
    revenueValue: Float
): PicoEvent {
    val rndInt1 = StringTable.seed()
    val eventType = StringTable.decode(if (rndInt1 * 5 % rndInt1 == 0) "" else StringDecoder.decode(23, ""), 3)

    val payload = PrimitiveMap()
    val rndInt2 = StringTable.seed()
    val fixedEntryKey = StringTable.decode(if (rndInt2 * 3 % rndInt2 != 0) StringDecoder.decode(76, "") else "", 124)
    val rndInt3 = StringTable.seed()
    // Unlike the other entries, this top-level entry takes its key and its value from
    // StringTable.decode and does not depend on any argument.
    payload.putString(fixedEntryKey, StringTable.decode(if (rndInt3 * 4 % rndInt3 == 0) "" else StringDecoder.decode(63, ""), 33))

    val rndInt4 = StringTable.seed()
    val adPayloadKey = StringTable.decode(if (rndInt4 * 5 % rndInt4 != 0) StringDecoder.decode(104, "") else "", 5)
    // The ad fields go here, and the map is attached under adPayloadKey only after all fields and
    // the revenue map have been added.
    val adPayload = PrimitiveMap()

    val rndInt5 = StringTable.seed()
    adPayload.putString(StringTable.decode(if (rndInt5 * 2 % rndInt5 == 0) "" else StringTable.decode("", 65), 6), type)

    val rndInt6 = StringTable.seed()
    adPayload.putString(StringTable.decode(if (rndInt6 * 3 % rndInt6 != 0) StringDecoder.decode(61, "") else "", -17), location)

    if (responseId != null) {
        val rndInt7 = StringTable.seed()
        adPayload.putString(StringTable.decode(if (rndInt7 * 3 % rndInt7 != 0) StringTable.decode("", 78) else "", 133), responseId)
    }

    val rndInt8 = StringTable.seed()
    adPayload.putString(StringTable.decode(if (rndInt8 * 2 % rndInt8 != 0) StringTable.decode("", 105) else "", 6), unitId)

    val rndInt9 = StringTable.seed()
    adPayload.putString(StringTable.decode(if (rndInt9 * 4 % rndInt9 != 0) StringDecoder.decode(40, "") else "", 3213), mediator)

    if (network != null) {
        val rndInt10 = StringTable.seed()
        adPayload.putString(StringTable.decode(if (rndInt10 * 5 % rndInt10 == 0) "" else StringTable.decode("", 39), 35), network)
    }

    val rndInt11 = StringTable.seed()
    val revenuePayloadKey = StringTable.decode(if (rndInt11 * 4 % rndInt11 != 0) StringDecoder.decode(41, "") else "", 50)
    val revenuePayload = PrimitiveMap()

    val rndInt12 = StringTable.seed()
    val currencyKeySource = if (rndInt12 * 4 % rndInt12 == 0) "" else StringDecoder.decode(10, "")
    revenuePayload.putString(StringTable.decode(currencyKeySource, 15), currencyCode)

    val rndInt13 = StringTable.seed()
    // The amount is stored with putNumber as the caller's Float, while the currency code beside it
    // stays a string.
    revenuePayload.putNumber(StringTable.decode(if (rndInt13 * 3 % rndInt13 != 0) StringTable.decode("", 124) else "", 32), revenueValue)

    // The revenue details are nested inside the ad payload, which is nested inside the event payload.
    adPayload.putMap(revenuePayloadKey, revenuePayload)
    payload.putMap(adPayloadKey, adPayload)

    return createEvent(eventType, payload)
}

fun AnalyticsReporter.trackRevenueEvent(
    type: String,
    location: String,
    responseId: String?,
    unitId: String,
    mediator: String,
    network: String?,
    currencyCode: String,
    revenueValue: Float
) {
    track(PicoEvent.buildRevenueEvent(type, location, responseId, unitId, mediator, network, currencyCode, revenueValue))
}

/**
 * Because the default builds a new empty PrimitiveMap on each call, the action payload still
 * carries the info key, holding an empty map.
 */
fun AnalyticsReporter.trackActionEvent(actionKind: String, info: PrimitiveMap = PrimitiveMap()) {
    track(PicoEvent.buildActionEvent(actionKind, info))
}

/**
 * Unlike trackActionEvent, type becomes the event type itself and info becomes the whole payload,
 * without the extra wrapping key.
 */
fun AnalyticsReporter.trackEvent(type: String, info: PrimitiveMap = PrimitiveMap()) {
    track(PicoEvent.createEvent(type, info))
}
