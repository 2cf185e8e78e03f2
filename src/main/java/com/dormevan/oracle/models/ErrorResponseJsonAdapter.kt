/*
 * Converts ErrorResponse to and from JSON with Moshi. Reading matches each key against a fixed
 * four-entry option list, collects values into locals and tracks with a bit mask whether the
 * defaulted error flag was seen. If it was, the normal constructor is used; otherwise the
 * synthetic default constructor is found once by reflection and cached. retryAfter is assigned
 * after construction, and writing emits the same four fields in the same order.
 */
package com.dormevan.oracle.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.StringDecoder
import util.RandomUtils

class ErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorResponse>() {
    /**
     * selectName returns the position of a matched key in this list, and fromJson maps 0 to error,
     * 1 to message, 2 to errorCode and 3 to retryAfter, so the order here must match the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        StringDecoder.decode(
            StringDecoder.seed().let { if (it * 3 % it != 0) StringDecoder.decode("", 32) else "" }, -23),
        StringDecoder.decode(
            StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 23) }, 2303),
        StringDecoder.decode(
            StringDecoder.seed().let { if (it * 5 % it == 0) "" else StringDecoder.decode("", 119) }, 189),
        StringDecoder.decode(
            StringDecoder.seed().let { if (it * 5 % it == 0) "" else StringDecoder.decode("", 13) }, 111))

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), StringDecoder.decode(
                StringDecoder.seed().let { if (it * 5 % it == 0) "" else RandomUtils.xorChars(24, "") },
                17))

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), StringDecoder.decode(
                StringDecoder.seed().let { if (it * 4 % it == 0) "" else RandomUtils.xorChars(96, "") },
                10))

    /**
     * Shared by errorCode and retryAfter, which are both nullable Int values.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), StringDecoder.decode(
                StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 80) },
                273))

    @Volatile
    private var constructorRef: Constructor<ErrorResponse>? = null

    override fun toString(): String = buildString(35) {
        append(StringDecoder.decode(
            StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 73) }, 6))
        append(StringDecoder.decode(
            StringDecoder.seed().let { if (it * 5 % it != 0) RandomUtils.xorChars(58, "") else "" }, 605))
        append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorResponse {
        // Records whether the retryAfter key appeared, so the property is only assigned when the
        // JSON carried it, even as an explicit null.
        var getRetryAfter = false
        var retryAfter: Int? = null
        reader.beginObject()
        var error: Boolean = false
        var message: String? = null
        var errorCode: Int? = null
        // All bits set means every defaulted parameter takes its default; bit 0 stands for error.
        var mask: Int = -1
        var result: ErrorResponse
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the option list are dropped along with their values, so extra
                    // fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // error is a non-null Boolean, so an explicit JSON null throws through
                    // Util.unexpectedNull instead of falling back to false.
                    error = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        StringDecoder.decode(
                            StringDecoder.seed().let { if (it * 2 % it != 0) RandomUtils.xorChars(78, "") else "" },
                            357),
                        StringDecoder.decode(
                            StringDecoder.seed().let { if (it * 5 % it == 0) "" else RandomUtils.xorChars(21, "") },
                            4),
                        reader
                    )
                    // Clears bit 0, so -1 becomes -2 once error has been read.
                    mask = mask and 1.inv()
                }
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> errorCode = nullableIntAdapter.fromJson(reader)
                3 -> {
                    retryAfter = nullableIntAdapter.fromJson(reader)
                    getRetryAfter = true
                }
            }
        }
        reader.endObject()
        // Example: {"error":true,"message":"x"} leaves mask at -2, so the primary constructor gets
        // all three values; without an error key mask stays -1.
        result = if (mask == -2) {
            ErrorResponse(
                error = error,
                message = message,
                errorCode = errorCode
            )
        } else {
            // Defaulted parameters are filled in through the synthetic default constructor
            var constructor: Constructor<ErrorResponse>? =
                    constructorRef
            if (constructor ==
                    null) {
                // Looks up the signature of the synthetic default constructor: the three fields,
                // an int mask and the marker type. The result is stored in constructorRef for
                // later calls.
                constructor = ErrorResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            }
            // Bit 0 still being set makes the synthetic constructor use false for error; the
            // marker argument is passed as null.
            constructor.newInstance(error, message, errorCode, mask, null)
        }
        if (getRetryAfter) {
            result.retryAfter = retryAfter
        }
        return result
    }

    /**
     * Writes the keys in option order: error, message, error code, then retryAfter, with the
     * nullable adapters handling null values.
     */
    override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
        if (value == null) {
            // A null ErrorResponse is rejected with a NullPointerException instead of being
            // written as a JSON null.
            throw
            NullPointerException(StringDecoder.decode(
                StringDecoder.seed().let { if (it * 3 % it != 0) RandomUtils.xorChars(85, "") else "" }, 5))
        }

        writer.beginObject()
        writer.name(StringDecoder.decode(
            StringDecoder.seed().let { if (it * 3 % it != 0) RandomUtils.xorChars(61, "") else "" }, 2065))
        booleanAdapter.toJson(writer, value.error)
        writer.name(StringDecoder.decode(
            StringDecoder.seed().let { if (it * 2 % it == 0) "" else RandomUtils.xorChars(20, "") }, 6))
        nullableStringAdapter.toJson(writer, value.message)
        writer.name(StringDecoder.decode(
            StringDecoder.seed().let { if (it * 2 % it != 0) StringDecoder.decode("", 71) else "" }, 7))
        nullableIntAdapter.toJson(writer, value.errorCode)
        writer.name(StringDecoder.decode(
            StringDecoder.seed().let { if (it * 2 % it != 0) StringDecoder.decode("", 72) else "" }, 3))
        nullableIntAdapter.toJson(writer, value.retryAfter)
        writer.endObject()
    }
}
