/*
 * Reads and writes NetworkBaseUserInfo as a JSON object with twelve fixed keys. fromJson maps each
 * key to its index in options and stores the decoded value in a twelve-slot array in constructor
 * order; only after the object ends does it check for missing values and cast. toJson writes all
 * twelve keys in the same order. The per-field adapters are taken from the Moshi instance once,
 * when the adapter is built.
 */
package com.dormevan.pico.domain.entities.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Moshi adapter of [NetworkBaseUserInfo], found by its name as code generation would name it. */
internal class NetworkBaseUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkBaseUserInfo>() {
    /**
     * A key's position here is its index in fromJson's array and casts. Adding or moving a key
     * means changing together the array size, the when branches, the nullable indices 7 and 8 and
     * the constructor call.
     */
    private val options = JsonReader.Options.of(
        "country", "app_language", "system_language", "system_locale", "app_version", "binary_version",
        "installed_before_tracking", "baseline_experiment", "everything_is_free", "timezone", "device", "segments",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java)
    /**
     * The boxed type lets a JSON null read as null for baseline_experiment and everything_is_free,
     * which booleanAdapter, for the primitive, would reject.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    private val timezoneAdapter: JsonAdapter<PicoNetworkTimezoneInfo> = moshi.adapter(PicoNetworkTimezoneInfo::class.java)
    private val deviceAdapter: JsonAdapter<PicoNetworkDeviceInfo> = moshi.adapter(PicoNetworkDeviceInfo::class.java)
    /**
     * Map<String, Int> has no class of its own, so its type is built with Types; Int is boxed
     * because map values are objects.
     */
    private val segmentsAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType),
    )

    override fun fromJson(reader: JsonReader): NetworkBaseUserInfo {
        val values = arrayOfNulls<Any>(12)
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key; that key's
            // name and value are skipped, so extra fields are ignored.
            when (val index = reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Indices 7 and 8 keep a null as read. Every other index throws at once on an
                // explicit JSON null, e.g. "country": null.
                7, 8 -> values[index] = nullableBooleanAdapter.fromJson(reader)
                else -> values[index] = when (index) {
                    6 -> booleanAdapter.fromJson(reader)
                    9 -> timezoneAdapter.fromJson(reader)
                    10 -> deviceAdapter.fromJson(reader)
                    11 -> segmentsAdapter.fromJson(reader)
                    else -> stringAdapter.fromJson(reader)
                } ?: throw Util.unexpectedNull(options.strings()[index], options.strings()[index], reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its slot null. That is reported as missing for every
        // index but 7 and 8, so an object without "baseline_experiment" still parses, with null
        // there.
        for (index in values.indices) {
            if (index != 7 && index != 8 && values[index] == null) {
                throw Util.missingProperty(options.strings()[index], options.strings()[index], reader)
            }
        }
        // The check above ensures every non-nullable slot holds a value, so these casts to
        // non-null types hold as long as each sub-adapter returns its declared type.
        @Suppress("UNCHECKED_CAST")
        return NetworkBaseUserInfo(
            values[0] as String, values[1] as String, values[2] as String, values[3] as String,
            values[4] as String, values[5] as String, values[6] as Boolean, values[7] as Boolean?,
            values[8] as Boolean?, values[9] as PicoNetworkTimezoneInfo, values[10] as PicoNetworkDeviceInfo,
            values[11] as Map<String, Int>,
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkBaseUserInfo?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("country"); stringAdapter.toJson(writer, value.country)
        writer.name("app_language"); stringAdapter.toJson(writer, value.appLanguage)
        writer.name("system_language"); stringAdapter.toJson(writer, value.systemLanguage)
        writer.name("system_locale"); stringAdapter.toJson(writer, value.systemLocale)
        writer.name("app_version"); stringAdapter.toJson(writer, value.appVersion)
        writer.name("binary_version"); stringAdapter.toJson(writer, value.binaryVersion)
        writer.name("installed_before_tracking"); booleanAdapter.toJson(writer, value.wasInstalledBeforeTracking)
        writer.name("baseline_experiment"); nullableBooleanAdapter.toJson(writer, value.isBaselineExperiment)
        writer.name("everything_is_free"); nullableBooleanAdapter.toJson(writer, value.everythingIsFree)
        writer.name("timezone"); timezoneAdapter.toJson(writer, value.timezoneInfo)
        writer.name("device"); deviceAdapter.toJson(writer, value.deviceInfo)
        writer.name("segments"); segmentsAdapter.toJson(writer, value.segments)
        writer.endObject()
    }
}
