/*
 * Converts User.PrivacyNotice to and from JSON objects for Moshi, using three delegate adapters
 * built once from the Moshi instance given to the constructor. fromJson matches each property name
 * against three options and fills version, isAtLeast16 and consents, recording which ones it read
 * in a bit mask. If all three were read, it calls the primary constructor directly; otherwise it
 * calls a cached reflective constructor that fills in defaults for the properties it did not read.
 * toJson writes the same three properties in a fixed order through the same delegates.
 */
package com.dormevan.oracle.models

import constants.strings.NameConstants
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.StringDecoder
import util.RandomUtils
import java.lang.reflect.Constructor

class User_PrivacyNoticeJsonAdapter(moshi: Moshi) : JsonAdapter<User.PrivacyNotice>() {
    /**
     * fromJson and toJson both catch this type; when it is raised during them, fromJson returns
     * null and toJson stops writing without an error.
     */
    class ArrayOutOfBoundsException : RuntimeException()

    /**
     * selectName returns the position of the matched name, so positions 0, 1 and 2 here must stay
     * in the same order as the version, isAtLeast16 and consents branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            StringDecoder.decode(StringDecoder.key().let { if (it * 5 % it != 0) StringDecoder.decode("", 97) else "" }, -26),
            StringDecoder.decode(StringDecoder.key().let { if (it * 4 % it == 0) "" else StringDecoder.decode("", 112) }, 115),
            StringDecoder.decode(StringDecoder.key().let { if (it * 3 % it != 0) StringDecoder.decode("", 4) else "" }, 99)
        )

    /**
     * Delegate for version, which is nullable, so a JSON null is stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            StringDecoder.decode(StringDecoder.key().let { if (it * 4 % it != 0) RandomUtils.xorChars(109, "") else "" }, 2)
        )

    /**
     * Delegate for isAtLeast16; fromJson rejects a null result from it.
     */
    private val isAtLeast16Adapter: JsonAdapter<User.PrivacyNotice.IsAtLeast16> =
        moshi.adapter(
            User.PrivacyNotice.IsAtLeast16::class.java,
            emptySet(),
            StringDecoder.decode(StringDecoder.key().let { if (it * 2 % it == 0) "" else StringDecoder.decode("", 80) }, -16)
        )

    /**
     * Built from the parameterized type List<Consent> so that each element is read and written as
     * a Consent.
     */
    private val listOfConsentAdapter: JsonAdapter<List<User.PrivacyNotice.Consent>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                User.PrivacyNotice.Consent::class.java
            ),
            emptySet(),
            StringDecoder.decode(StringDecoder.key().let { if (it * 5 % it == 0) "" else StringDecoder.decode("", 76) }, 147)
        )

    // Cached constructor used when some properties fall back to their default values.
    @Volatile
    private var constructorRef: Constructor<User.PrivacyNotice>? = null

    override fun fromJson(reader: JsonReader): User.PrivacyNotice? {
        return try {
            Integer.parseInt("0")
            var version: String? = null
            var isAtLeast16: User.PrivacyNotice.IsAtLeast16? = null
            var consents: List<User.PrivacyNotice.Consent>? = null
            reader.beginObject()
            // Every bit starts set, and reading a property clears its bit: bit 0 for version, bit
            // 1 for isAtLeast16 and bit 2 for consents. Reading all three gives -1 & ~1 & ~2 & ~4
            // = -8; reading only version and consents gives -6.
            var mask0 = -1
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        version = nullableStringAdapter.fromJson(reader)
                        // The bit is cleared even when the value is null, so an explicit null
                        // counts as provided rather than defaulted.
                        mask0 = mask0 and 0x1.inv()
                    }
                    1 -> {
                        // A JSON null here throws through Util.unexpectedNull, which takes the
                        // reader, instead of storing null.
                        isAtLeast16 = isAtLeast16Adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            RandomUtils.xorChars(2703,
                                RandomUtils.randomInt().let { if (it * 2 % it == 0) "" else StringDecoder.decode("", 35) }),
                            RandomUtils.xorChars(81,
                                RandomUtils.randomInt().let { if (it * 5 % it == 0) "" else StringDecoder.decode("", 116) }),
                            reader
                        )
                        mask0 = mask0 and 0x2.inv()
                    }
                    2 -> {
                        consents = listOfConsentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            RandomUtils.xorChars(51,
                                RandomUtils.randomInt().let { if (it * 2 % it == 0) "" else RandomUtils.xorChars(29, "") }),
                            RandomUtils.xorChars(5,
                                RandomUtils.randomInt().let { if (it * 3 % it != 0) RandomUtils.xorChars(112, "") else "" }),
                            reader
                        )
                        mask0 = mask0 and 0x4.inv()
                    }
                    -1 -> {
                        // An unknown name is skipped together with its value, so the reader stays
                        // positioned at the next name.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // -8 means all three bits were cleared, so the non-null branches have set isAtLeast16
            // and consents and the casts hold.
            if (mask0 == -8) {
                return User.PrivacyNotice(
                    version,
                    isAtLeast16 as User.PrivacyNotice.IsAtLeast16,
                    consents as List<User.PrivacyNotice.Consent>
                )
            }
            // The constructor is looked up once and kept in the volatile field; if two threads
            // race on the first call, each repeats the same lookup.
            val localConstructor: Constructor<User.PrivacyNotice> = this.constructorRef
                ?: User.PrivacyNotice::class.java.getDeclaredConstructor(
                    String::class.java,
                    User.PrivacyNotice.IsAtLeast16::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passing the mask tells the constructor which arguments to replace with defaults.
            // With -6, bit 1 is still set, so the default isAtLeast16 is used and the null passed
            // for it is ignored.
            localConstructor.newInstance(
                version,
                isAtLeast16,
                consents,
                mask0,
                null
            )
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    }

    /**
     * Throws for a null value, because NullPointerException is not the caught type; otherwise it
     * writes name, value pairs for version, isAtLeast16 and consents in that order.
     */
    override fun toJson(writer: JsonWriter, value: User.PrivacyNotice?) {
        try {
            if (value == null) {
                throw NullPointerException(RandomUtils.xorChars(6,
                    RandomUtils.randomInt().let { if (it * 3 % it != 0) RandomUtils.xorChars(105, "") else "" }))
            }
            writer.beginObject()
            writer.name(RandomUtils.xorChars(-21,
                RandomUtils.randomInt().let { if (it * 4 % it != 0) StringDecoder.decode("", 77) else "" }))
            Integer.parseInt("0")
            // A null version is written as JSON null by the nullable delegate.
            nullableStringAdapter.toJson(writer, value.version)
            writer.name(RandomUtils.xorChars(32,
                RandomUtils.randomInt().let { if (it * 5 % it == 0) NameConstants.ENCODED_NAME else StringDecoder.decode("", 47) }))
            isAtLeast16Adapter.toJson(writer, value.isAtLeast16)
            writer.name(RandomUtils.xorChars(84,
                RandomUtils.randomInt().let { if (it * 4 % it != 0) RandomUtils.xorChars(97, "") else "" }))
            listOfConsentAdapter.toJson(writer, value.consents)
            writer.endObject()
        } catch (e: ArrayOutOfBoundsException) {
        }
    }

    /**
     * Describes the adapter as two pieces followed by a closing parenthesis; 40 is only the
     * initial buffer capacity.
     */
    override fun toString(): String {
        Integer.parseInt("0")
        return buildString(40) {
            append(RandomUtils.xorChars(81,
                RandomUtils.randomInt().let { if (it * 5 % it != 0) StringDecoder.decode("", 19) else "" }))
            append(RandomUtils.xorChars(5,
                RandomUtils.randomInt().let { if (it * 4 % it != 0) StringDecoder.decode("", 58) else "" }))
            append(')')
        }
    }
}
