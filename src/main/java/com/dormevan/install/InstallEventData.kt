/*
 * Holds the data of one install event, read and written as JSON through a Moshi-generated adapter
 * under the snake_case names in the @Json annotations. toAnalyticsParams copies the fields into a
 * PrimitiveMap, and leaves out the two old-version fields when they are null. equals and hashCode
 * compare the same six fields, so two events with equal field values are interchangeable in
 * hash-based collections. toString appends a decoded label before each field value.
 */
package com.dormevan.install

import resources.strings.ResourceStrings

import app.serialization2.PrimitiveMap

import com.dormevan.concierge.domain.entities.CreationType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import util.StringDecoder

import util.RandomUtils

@JsonClass(generateAdapter = true)
class InstallEventData(
    @Json(name = "installed_before_pico") val installedBeforePico: Boolean,
    @Json(name = "backup_persistent_id_status") val backupPersistentIdStatus: CreationType,
    @Json(name = "non_backup_persistent_id_status") val nonBackupPersistentIdStatus: CreationType,
    @Json(name = "new_app_version") val newAppVersion: String,
    @Json(name = "old_app_version") val oldAppVersion: String?,
    @Json(name = "old_bundle_version") val oldBundleVersion: String?
) {
    private companion object

    // Parameter keys are stored encoded and decoded at runtime.
    fun toAnalyticsParams(): PrimitiveMap {
        // A new map is built on every call, so callers can change the result without affecting
        // later calls.
        val analyticsParams = PrimitiveMap()

        // Each key comes from RandomUtils.xorChars with a fixed number and a string picked by a
        // test on a seed; the seed is read again before every key.
        var seed = RandomUtils.seed()
        analyticsParams.putBoolean(
            RandomUtils.xorChars(5, if (seed * 5 % seed != 0) StringDecoder.decode("", 38) else ""),
            installedBeforePico
        )

        seed = RandomUtils.seed()
        // Enum statuses are stored by their constant name, so the map holds strings rather than
        // ordinals.
        analyticsParams.putString(
            RandomUtils.xorChars(555, if (seed * 3 % seed == 0) "" else RandomUtils.xorChars(97, "")),
            backupPersistentIdStatus.name
        )

        seed = RandomUtils.seed()
        analyticsParams.putString(
            RandomUtils.xorChars(4, if (seed * 5 % seed != 0) StringDecoder.decode("", 93) else ""),
            nonBackupPersistentIdStatus.name
        )

        seed = RandomUtils.seed()
        analyticsParams.putString(
            RandomUtils.xorChars(4, if (seed * 5 % seed != 0) StringDecoder.decode("", 66) else ""),
            newAppVersion
        )

        // When oldAppVersion is null no entry is written at all, rather than a null value under
        // the key.
        oldAppVersion?.let {
            val keySeed = RandomUtils.seed()
            analyticsParams.putString(
                RandomUtils.xorChars(25, if (keySeed * 2 % keySeed != 0) StringDecoder.decode("", 111) else ""),
                it
            )
        }

        // oldBundleVersion gets the same null handling, so the map can have one or two entries
        // fewer than the number of fields.
        oldBundleVersion?.let {
            val keySeed = RandomUtils.seed()
            analyticsParams.putString(
                RandomUtils.xorChars(103, if (keySeed * 3 % keySeed == 0) "" else StringDecoder.decode("", 34)),
                it
            )
        }

        return analyticsParams
    }

    /**
     * Its only use here is in equals, which catches it.
     */
    open class ParseException : RuntimeException()

    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        /**
         * If a ParseException is thrown while the fields are compared, equals returns false
         * instead of passing the exception to the caller.
         */
        try{
            val castedOther = other as? InstallEventData
                ?: return false
            if(installedBeforePico != castedOther.installedBeforePico) return false
            if(backupPersistentIdStatus!= castedOther.backupPersistentIdStatus) return false
            if(nonBackupPersistentIdStatus!= castedOther.nonBackupPersistentIdStatus) return false
            if(newAppVersion != castedOther.newAppVersion) return false
            if(oldAppVersion  != castedOther.oldAppVersion ) return false
            if( oldBundleVersion  != castedOther.oldBundleVersion ) return false
        }catch (e: ParseException) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The Boolean counts as 1 or 0 and each later field is folded in with a factor of 31; for
        // example, true followed by a status hash h gives 31 * 1 + h before the next field.
        var result = if (installedBeforePico) 1 else 0
        result = 31 * result + backupPersistentIdStatus.hashCode()
        result = 31 * result + nonBackupPersistentIdStatus.hashCode()
        result = 31 * result + newAppVersion.hashCode()
        // Null versions add 0, which matches equals treating two nulls as equal.
        result = 31 * result + (oldAppVersion?.hashCode() ?: 0)
        result = 31 * result + (oldBundleVersion?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        // StringBuilder.append writes a null old version as the text null, so the output always
        // has one value for each field.
        val builder = StringBuilder()

        var seed = StringDecoder.seed()
        builder.append(StringDecoder.decode(if (seed * 4 % seed != 0) RandomUtils.xorChars(26, "") else "", -85))
        builder.append(installedBeforePico)

        seed = StringDecoder.seed()
        builder.append(StringDecoder.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 99), 41))
        builder.append(backupPersistentIdStatus)

        seed = StringDecoder.seed()
        builder.append(StringDecoder.decode(if (seed * 5 % seed != 0) RandomUtils.xorChars(65, "") else "", 161))
        builder.append(nonBackupPersistentIdStatus)

        seed = StringDecoder.seed()
        builder.append(StringDecoder.decode(if (seed * 4 % seed == 0) "" else RandomUtils.xorChars(80, ""), 4))
        builder.append(newAppVersion)

        seed = StringDecoder.seed()
        builder.append(StringDecoder.decode(if (seed * 5 % seed == 0) ResourceStrings.fragment else RandomUtils.xorChars(119, ""), 3))
        builder.append(oldAppVersion)

        seed = StringDecoder.seed()
        builder.append(StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 65), 517))
        builder.append(oldBundleVersion)

        return builder.append(')').toString()
    }
}
