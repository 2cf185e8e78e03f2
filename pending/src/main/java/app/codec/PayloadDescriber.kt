/*
 * Describes an `EncodedBuffer` as one string in four labelled sections, in this order:
 * `presentationTimeUs`, `keyframe`, `endOfStream` and the limit of the buffer's `buffer`. Each
 * section repeats one pattern. A seed test picks a start string, `decode` turns it into the label,
 * the label is appended, and the field read through `bufferRef.element` follows. The gates use
 * `Integer.parseInt` on "0" or on texts reset to "", so only the else or nonzero-stage branches
 * run.
 */
package app.codec

import kotlin.jvm.internal.Ref
import text.StringTable

import util.StringDecoder
/**
 * `bufferRef` is dereferenced again in each section. An `element` that is null at invoke time
 * makes the `!!` throw NullPointerException at the first section.
 */
internal class PayloadDescriber(
    private val bufferRef: Ref.ObjectRef<EncodedBuffer>
) : () -> String {
    // Builds the log line: decoded labels interleaved with the buffer's fields.
    override fun invoke(): String {
        val builder = StringBuilder()
        var sizeText = ""
        val guard = Integer.parseInt("0")
        var sizeMultiplier = 2
        var sizeSeed = 1
        val ptsSeed: Int
        val ptsDivisor: Int
        val ptsMultiplier: Int
        // With `guard` at 0, the seed is its own divisor and the multiplier is 2, so `ptsSeed * 2
        // % ptsSeed` is 0 for a nonzero seed and `ptsLabel` starts empty.
        if (guard != 0) {
            ptsSeed = 1
            ptsDivisor = 1
            ptsMultiplier = 1
        } else {
            ptsSeed = StringDecoder.RandomUtils.seed()
            ptsDivisor = ptsSeed
            ptsMultiplier = 2
        }
        var ptsLabel: String
        if (ptsSeed * ptsMultiplier % ptsDivisor == 0) {
            ptsLabel = ""
        } else {
            ptsLabel = StringDecoder.RandomUtils.decode("", 90)
        }
        val guard2 = Integer.parseInt("0")
        var eosStage = 13
        var spareText = ""
        var ptsText: String
        var ptsStage: Int
        if (guard2 != 0) {
            ptsText = ""
            ptsStage = 13
        } else {
            // The pts label is produced by decoding the empty start string with 6. `ptsStage` 2
            // makes the branch below append it.
            ptsLabel = StringDecoder.RandomUtils.decode(ptsLabel, 6)
            ptsStage = 2
            ptsText = ""
        }
        var eosCounter = 0
        var sizePayload: EncodedBuffer? = null
        val ptsRef: Ref.ObjectRef<EncodedBuffer>?
        if (ptsStage != 0) {
            builder.append(ptsLabel)
            ptsRef = bufferRef
            ptsText = ""
            // `ptsStage` is reset to 0 here, then raised to 8 at 214. That nonzero value lets the
            // timestamp be appended at 218.
            ptsStage = 0
        } else {
            ptsStage += 14
            ptsRef = null
        }
        val ptsPayload: EncodedBuffer?
        if (Integer.parseInt(ptsText) != 0) {
            ptsStage += 13
            ptsPayload = null
        } else {
            ptsPayload = ptsRef!!.element!!
            ptsStage += 8
            ptsText = ""
        }
        if (ptsStage != 0) {
            builder.append(ptsPayload!!.presentationTimeUs)
            ptsText = ""
        }
        val kfSeed: Int
        val kfDivisor: Int
        val kfMultiplier: Int
        if (Integer.parseInt(ptsText) != 0) {
            kfSeed = 1
            kfDivisor = 1
            kfMultiplier = 1
        } else {
            // The keyframe section uses multiplier 5. A nonzero seed times 5 modulo itself is 0,
            // so `kfLabel` starts empty and is decoded with 5 at 245.
            kfSeed = StringDecoder.RandomUtils.seed()
            kfDivisor = kfSeed
            kfMultiplier = 5
        }
        var kfLabel: String
        if (kfSeed * kfMultiplier % kfDivisor != 0) {
            kfLabel = StringTable.decode(120, "")
        } else {
            kfLabel = ""
        }
        var kfText: String
        val kfStage: Int
        if (Integer.parseInt("0") != 0) {
            kfText = ""
            kfStage = 4
        } else {
            kfLabel = StringDecoder.RandomUtils.decode(kfLabel, 5)
            kfText = ""
            kfStage = 7
        }
        val kfRef: Ref.ObjectRef<EncodedBuffer>?
        val kfOffset: Int
        if (kfStage != 0) {
            builder.append(kfLabel)
            kfRef = bufferRef
            kfText = ""
            // `kfOffset` is 0 on this path, and `kfCounter` becomes 0 + 2 = 2, which is nonzero,
            // so `keyframe` is appended at 271.
            kfOffset = 0
        } else {
            kfOffset = kfStage + 13
            kfRef = null
        }
        val kfCounter: Int
        val kfPayload: EncodedBuffer?
        if (Integer.parseInt(kfText) != 0) {
            kfCounter = kfOffset + 7
            kfPayload = null
        } else {
            kfPayload = kfRef!!.element!!
            kfCounter = kfOffset + 2
            kfText = ""
        }
        if (kfCounter != 0) {
            builder.append(kfPayload!!.keyframe)
            kfText = ""
        }
        val eosSeed: Int
        val eosDivisor: Int
        val eosMultiplier: Int
        if (Integer.parseInt(kfText) != 0) {
            eosSeed = 1
            eosDivisor = 1
            eosMultiplier = 1
        } else {
            eosSeed = StringDecoder.RandomUtils.seed()
            eosDivisor = eosSeed
            eosMultiplier = 4
        }
        var eosLabel: String
        if (eosSeed * eosMultiplier % eosDivisor == 0) {
            eosLabel = ""
        } else {
            eosLabel = StringTable.decode(74, "")
        }
        var eosText: String
        if (Integer.parseInt("0") != 0) {
            eosText = ""
        } else {
            // `eosStage` changes from its initial 13 to 9. The label is decoded with 5, and the
            // multiplier 4 test at 287 leaves the start string empty for a nonzero seed.
            eosLabel = StringDecoder.RandomUtils.decode(eosLabel, 5)
            eosStage = 9
            eosText = ""
        }
        val eosRef: Ref.ObjectRef<EncodedBuffer>?
        if (eosStage != 0) {
            builder.append(eosLabel)
            eosRef = bufferRef
            eosText = ""
        } else {
            // `eosCounter` is 0 on the path taken, and 315 adds 10, so the check at 318 passes and
            // `endOfStream` is appended.
            eosCounter = eosStage + 14
            eosRef = null
        }
        val eosPayload: EncodedBuffer?
        if (Integer.parseInt(eosText) != 0) {
            eosCounter += 4
            eosPayload = null
        } else {
            eosPayload = eosRef!!.element!!
            eosCounter += 10
            eosText = ""
        }
        if (eosCounter != 0) {
            builder.append(eosPayload!!.endOfStream)
            eosText = ""
        }
        val sizeDivisor: Int
        if (Integer.parseInt(eosText) != 0) {
            sizeDivisor = 1
            sizeMultiplier = 1
        } else {
            // `sizeMultiplier` keeps its initial 2 and `sizeSeed` becomes the divisor, so the
            // label starts empty and is decoded with 4 at 341.
            sizeSeed = StringDecoder.RandomUtils.seed()
            sizeDivisor = sizeSeed
        }
        var sizeLabel: String
        if (sizeSeed * sizeMultiplier % sizeDivisor == 0) {
            sizeLabel = ""
        } else {
            sizeLabel = StringDecoder.RandomUtils.decode("", 5)
        }
        val sizeStage: Int
        if (Integer.parseInt("0") != 0) {
            sizeStage = 15
            spareText = ""
        } else {
            sizeLabel = StringDecoder.RandomUtils.decode(sizeLabel, 4)
            sizeStage = 11
        }
        val sizeRef: Ref.ObjectRef<EncodedBuffer>?
        if (sizeStage != 0) {
            builder.append(sizeLabel)
            sizeRef = bufferRef
        } else {
            sizeText = spareText
            sizeRef = null
        }
        // `sizeText` is still "" because the branch at 348 is skipped. Its parse is 0, so
        // `sizePayload` is loaded here, and the `!!` at 355 depends on that.
        if (Integer.parseInt(sizeText) == 0) {
            sizePayload = sizeRef!!.element!!
        }
        // The last section reports `buffer.limit()`, not the capacity, so it reflects how much of
        // the buffer is marked as readable.
        return builder.append(sizePayload!!.buffer.limit()).toString()
    }
}
