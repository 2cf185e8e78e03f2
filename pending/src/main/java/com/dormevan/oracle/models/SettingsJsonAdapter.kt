/*
 * Converts between JSON objects and Settings through Moshi. fromJson streams the object once: it
 * matches each key against the prebuilt options table, reads the value with one of four shared
 * field adapters, and clears one bit of a mask for each field it stores. After the object ends,
 * the mask decides between calling Settings directly and calling its default-arguments constructor
 * by reflection, whose handle is cached in constructorRef. toJson writes every property back in a
 * fixed key order. All adapters are built once from the given Moshi, so one instance serves
 * repeated calls in both directions.
 */
package com.dormevan.oracle.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.StringDecoder
import java.lang.reflect.Constructor

/**
 * Custom moshi adapter to parse [Settings].
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "ComplexMethod")
class SettingsJsonAdapter(moshi: Moshi) : JsonAdapter<Settings>() {

    /**
     * Holds twenty names in a fixed order. selectName returns the position of the matched name,
     * and that position is the branch number in fromJson's when, so inserting or reordering an
     * entry here shifts every later branch. Options pre-encodes the names so that matching a key
     * can avoid building a String for it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        StringDecoder.decode("", 15),
        StringDecoder.decode("", 2135),
        StringDecoder.decode("", -52),
        StringDecoder.decode("", 18),
        StringDecoder.decode("", 203),
        StringDecoder.decode("", 429),
        StringDecoder.decode("", 19),
        StringDecoder.decode("", 319),
        StringDecoder.decode("", 5),
        StringDecoder.decode("", 141),
        StringDecoder.decode("", 3213),
        StringDecoder.decode("", 4),
        StringDecoder.decode("", -124),
        StringDecoder.decode("", 3),
        StringDecoder.decode("", 3),
        StringDecoder.decode("", 94),
        StringDecoder.decode("", 109),
        StringDecoder.decode("", -26),
        StringDecoder.decode("", 793),
        StringDecoder.decode("", 76)
    )

    /**
     * Shared by all ten String properties, for both reading and writing; the third argument is a
     * field name handed to Moshi with the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        StringDecoder.decode("", 3)
    )
    /**
     * Built for primitive boolean and reused for the three Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        java.lang.Boolean.TYPE,
        emptySet(),
        StringDecoder.decode("", -16)
    )
    /**
     * The map's value type is given as boxed Integer because a parameterized Map type cannot hold
     * a primitive; the single map property is read and written whole by this adapter.
     */
    private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Integer::class.java
        ),
        emptySet(),
        StringDecoder.decode("", 2385)
    )
    /**
     * Primitive int adapter reused for the six Int properties.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        java.lang.Integer.TYPE,
        emptySet(),
        StringDecoder.decode("", 3)
    )

    /**
     * Holds the reflective default-arguments constructor after its first lookup, so later partial
     * objects skip getDeclaredConstructor. Volatile makes a handle stored by one thread visible to
     * the others; if two threads race on the first lookup, each simply stores an equal handle.
     */
    @Volatile
    private var constructorRef: Constructor<Settings>? = null

    /**
     * Builds a fixed label from two decoded pieces and a closing parenthesis; 30 is only the
     * builder's starting capacity.
     */
    override fun toString(): String = buildString(30) {
        append(StringDecoder.decode("", 1325))
        append(StringDecoder.decode("", 70))
        append(')')
    }

    /**
     * Reads one JSON object into Settings. An explicit null for any known key fails at once
     * through Util.unexpectedNull with the reader's position, while an absent key is left for the
     * constructor's default, and unknown keys are skipped. A duplicate key overwrites the earlier
     * value and clears the same bit again, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): Settings? {
        var termsOfServiceUrl: String? = null
        var privacyNoticeUrl: String? = null
        var privacyRequestEmail: String? = null
        var privacyRequestEmailCC: String? = null
        // These locals start at false or 0 rather than null because newInstance cannot pass null
        // for a primitive boolean or int parameter. The values are placeholders that the
        // default-arguments constructor replaces wherever the matching mask bit is still set.
        var isSkipPaywall: Boolean? = false
        var isFreeUser: Boolean? = false
        var isBaselineUser: Boolean? = false
        var experiments: Map<String, Int>? = null
        var termsOfServiceVersion: String? = null
        var privacyNoticeVersion: String? = null
        var softReviewTriggersFactor: Int? = 0
        var hardReviewTriggersFactor: Int? = 0
        var maxReviewRequestsPerVersion: Int? = 0
        var minTimeBetweenReviewRequests: Int? = 0
        var minTimeAfterAcceptedReviewRequest: Int? = 0
        var firstSoftReviewTriggersFactorDivider: Int? = 0
        var encryptionAlgorithm: String? = null
        var encryptionKeyId: String? = null
        var encryptionPublicKey: String? = null
        var termsOfServiceEffectiveDate: String? = null
        // Starts with all 32 bits set. Bit i stands for the i-th Settings constructor parameter,
        // and each branch clears its bit once a non-null value is stored, so a bit that is still
        // set means that parameter was absent. Only bits 0 to 19 are ever cleared; the top 12
        // always stay set.
        var mask0 = -0x1
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch i stores the value for constructor parameter i and clears bit i. For example,
            // branch 7 reads experiments and masks with 0xffffff7f.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1, meaning no name matched. skipName and skipValue drop
                    // the key and its whole value, nested or not, so unknown keys never fail the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    termsOfServiceUrl = stringAdapter.fromJson(reader)
                    // Checking after the read turns an explicit JSON null into an error instead of
                    // treating it as absent, since absence is shown only by leaving the bit set;
                    // every branch below repeats this pattern.
                    if (termsOfServiceUrl == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", -30),
                        StringDecoder.decode("", 5),
                        reader
                    )
                    // Clears bit 0, so a fresh mask of 0xffffffff becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    privacyNoticeUrl = stringAdapter.fromJson(reader)
                    if (privacyNoticeUrl == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", 97),
                        StringDecoder.decode("", -29),
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    termsOfServiceVersion = stringAdapter.fromJson(reader)
                    if (termsOfServiceVersion == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", 3),
                        StringDecoder.decode("", 5),
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    privacyNoticeVersion = stringAdapter.fromJson(reader)
                    if (privacyNoticeVersion == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", 85),
                        StringDecoder.decode("", 4),
                        reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    termsOfServiceEffectiveDate = stringAdapter.fromJson(reader)
                    if (termsOfServiceEffectiveDate == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", 228),
                        StringDecoder.decode("", 615),
                        reader
                    )
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // Boolean fields follow the same pattern; the local starts as false, and only
                    // a present key changes the stored value and clears the bit.
                    isFreeUser = booleanAdapter.fromJson(reader)
                    if (isFreeUser == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", 163),
                        StringDecoder.decode("", 61),
                        reader
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    isBaselineUser = booleanAdapter.fromJson(reader)
                    if (isBaselineUser == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", 33),
                        StringDecoder.decode("", 6),
                        reader
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // The whole nested object is read by the map adapter; this check only tests
                    // that the returned map itself is non-null.
                    experiments = mapOfStringIntAdapter.fromJson(reader)
                    if (experiments == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", 203),
                        StringDecoder.decode("", -90),
                        reader
                    )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    privacyRequestEmail = stringAdapter.fromJson(reader)
                    if (privacyRequestEmail == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", 375),
                        StringDecoder.decode("", 247),
                        reader
                    )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    privacyRequestEmailCC = stringAdapter.fromJson(reader)
                    if (privacyRequestEmailCC == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", -16),
                        StringDecoder.decode("", -50),
                        reader
                    )
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    isSkipPaywall = booleanAdapter.fromJson(reader)
                    if (isSkipPaywall == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", -36),
                        StringDecoder.decode("", 96),
                        reader
                    )
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // Int fields go through the primitive int adapter, so a JSON value that is not
                    // a whole number within int range is rejected by the reader before this null
                    // check runs.
                    softReviewTriggersFactor = intAdapter.fromJson(reader)
                    if (softReviewTriggersFactor == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", 171),
                        StringDecoder.decode("", 3),
                        reader
                    )
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    hardReviewTriggersFactor = intAdapter.fromJson(reader)
                    if (hardReviewTriggersFactor == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", 1475),
                        StringDecoder.decode("", 767),
                        reader
                    )
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    maxReviewRequestsPerVersion = intAdapter.fromJson(reader)
                    if (maxReviewRequestsPerVersion == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", 55),
                        StringDecoder.decode("", 5),
                        reader
                    )
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    minTimeBetweenReviewRequests = intAdapter.fromJson(reader)
                    if (minTimeBetweenReviewRequests == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", -8),
                        StringDecoder.decode("", 285),
                        reader
                    )
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    firstSoftReviewTriggersFactorDivider = intAdapter.fromJson(reader)
                    if (firstSoftReviewTriggersFactorDivider == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", 5),
                        StringDecoder.decode("", 9),
                        reader
                    )
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    minTimeAfterAcceptedReviewRequest = intAdapter.fromJson(reader)
                    if (minTimeAfterAcceptedReviewRequest == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", 2009),
                        StringDecoder.decode("", 66),
                        reader
                    )
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    encryptionAlgorithm = stringAdapter.fromJson(reader)
                    if (encryptionAlgorithm == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", 117),
                        StringDecoder.decode("", 39),
                        reader
                    )
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    encryptionKeyId = stringAdapter.fromJson(reader)
                    if (encryptionKeyId == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", 25),
                        StringDecoder.decode("", -87),
                        reader
                    )
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    encryptionPublicKey = stringAdapter.fromJson(reader)
                    if (encryptionPublicKey == null) throw Util.unexpectedNull(
                        StringDecoder.decode("", 3),
                        StringDecoder.decode("", 26),
                        reader
                    )
                    // This last branch clears bit 19, the highest bit the mask uses; the check
                    // after the loop compares against exactly these twenty bits.
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader positioned after this object so a
        // caller can go on reading the surrounding JSON.
        reader.endObject()
        // Equality with 0xfff00000 means bits 0 to 19 are all cleared, so each of the twenty keys
        // was seen with a non-null value, which is why no !! below can fail. Any missing key
        // leaves its bit set, and the read falls through to the reflective path.
        if (mask0 == 0xfff00000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Settings(
                termsOfServiceUrl!!,
                privacyNoticeUrl!!,
                termsOfServiceVersion!!,
                privacyNoticeVersion!!,
                termsOfServiceEffectiveDate!!,
                isFreeUser!!,
                isBaselineUser!!,
                experiments!!,
                privacyRequestEmail!!,
                privacyRequestEmailCC!!,
                isSkipPaywall!!,
                softReviewTriggersFactor!!,
                hardReviewTriggersFactor!!,
                maxReviewRequestsPerVersion!!,
                minTimeBetweenReviewRequests!!,
                firstSoftReviewTriggersFactorDivider!!,
                minTimeAfterAcceptedReviewRequest!!,
                encryptionAlgorithm!!,
                encryptionKeyId!!,
                encryptionPublicKey!!
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<Settings>? = constructorRef
            ?: Settings::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                Map::class.java,
                String::class.java,
                String::class.java,
                java.lang.Boolean.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The parameter types above list the twenty properties, then an Int for the mask, then the
        // marker class, and they must stay in the same order as these arguments and as the bit
        // positions. For example, if only termsOfServiceUrl and isFreeUser were present, bits 0
        // and 5 are cleared and mask0 is 0xffffffde. The default-arguments constructor then keeps
        // those two values and computes defaults for the other eighteen, ignoring the placeholders
        // passed for them.
        val result = localConstructor!!.newInstance(
            termsOfServiceUrl,
            privacyNoticeUrl,
            termsOfServiceVersion,
            privacyNoticeVersion,
            termsOfServiceEffectiveDate,
            isFreeUser,
            isBaselineUser,
            experiments,
            privacyRequestEmail,
            privacyRequestEmailCC,
            isSkipPaywall,
            softReviewTriggersFactor,
            hardReviewTriggersFactor,
            maxReviewRequestsPerVersion,
            minTimeBetweenReviewRequests,
            firstSoftReviewTriggersFactorDivider,
            minTimeAfterAcceptedReviewRequest,
            encryptionAlgorithm,
            encryptionKeyId,
            encryptionPublicKey,
            mask0,
            /* DefaultConstructorMarker */ null
        )
        return result
    }

    /**
     * Writes all twenty properties in constructor order, each under a name decoded on every call.
     * A null Settings is rejected with NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Settings?) {
        if (value == null) {
            throw NullPointerException(StringDecoder.decode("", 5))
        }
        // Names and values alternate: each writer.name call must be followed by exactly one value,
        // which the adapter call right after it supplies.
        writer.beginObject()
        writer.name(StringDecoder.decode("", 1))
        stringAdapter.toJson(writer, value.termsOfServiceUrl)
        writer.name(StringDecoder.decode("", 73))
        stringAdapter.toJson(writer, value.privacyNoticeUrl)
        writer.name(StringDecoder.decode("", 5))
        stringAdapter.toJson(writer, value.termsOfServiceVersion)
        writer.name(StringDecoder.decode("", 2337))
        stringAdapter.toJson(writer, value.privacyNoticeVersion)
        writer.name(StringDecoder.decode("", 275))
        stringAdapter.toJson(writer, value.termsOfServiceEffectiveDate)
        writer.name(StringDecoder.decode("", 117))
        booleanAdapter.toJson(writer, value.isFreeUser)
        writer.name(StringDecoder.decode("", 1325))
        booleanAdapter.toJson(writer, value.isBaselineUser)
        writer.name(StringDecoder.decode("", -60))
        // The map is written as a nested JSON object by the map adapter.
        mapOfStringIntAdapter.toJson(writer, value.experiments)
        writer.name(StringDecoder.decode("", 6))
        stringAdapter.toJson(writer, value.privacyRequestEmail)
        writer.name(StringDecoder.decode("", 57))
        stringAdapter.toJson(writer, value.privacyRequestEmailCC)
        writer.name(StringDecoder.decode("", 12))
        booleanAdapter.toJson(writer, value.isSkipPaywall)
        writer.name(StringDecoder.decode("", 319))
        intAdapter.toJson(writer, value.softReviewTriggersFactor)
        writer.name(StringDecoder.decode("", 126))
        intAdapter.toJson(writer, value.hardReviewTriggersFactor)
        writer.name(StringDecoder.decode("", 174))
        intAdapter.toJson(writer, value.maxReviewRequestsPerVersion)
        writer.name(StringDecoder.decode("", -41))
        intAdapter.toJson(writer, value.minTimeBetweenReviewRequests)
        writer.name(StringDecoder.decode("", -26))
        intAdapter.toJson(writer, value.firstSoftReviewTriggersFactorDivider)
        writer.name(StringDecoder.decode("", 116))
        intAdapter.toJson(writer, value.minTimeAfterAcceptedReviewRequest)
        writer.name(StringDecoder.decode("", 106))
        stringAdapter.toJson(writer, value.encryptionAlgorithm)
        writer.name(StringDecoder.decode("", 105))
        stringAdapter.toJson(writer, value.encryptionKeyId)
        writer.name(StringDecoder.decode("", 54))
        stringAdapter.toJson(writer, value.encryptionPublicKey)
        // Closes the object opened at the start; every property has been written, even those equal
        // to their constructor defaults.
        writer.endObject()
    }
}
