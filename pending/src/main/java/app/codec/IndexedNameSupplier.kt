/*
 * Produces a text by appending, in order, a decoded prefix, the owner's decoderIndex, a decoded
 * label, the constructor's index, a decoded suffix and the sample's presentationTimeUs. Each
 * decoded piece comes from RandomUtils.xorChars, with a key set by the step before it. Guards
 * built from "0".toInt() are zero, so they pick the appending branches. The sample is only read at
 * the very end.
 */
package app.codec

import util.RandomUtils

import text.StringTable
internal class IndexedNameSupplier(
    private val owner: CategoryClickListener,
    private val index: Int,
    private val sample: EncodedSample
) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        // The message fragments are decoded at run time; the numeric checks only pick the decoding input.
        val guard = "0".toInt()
        var check = 1
        val stage: Int
        val key: Int
        if (guard != 0) {
            stage = 7
            key = 1
        } else {
            key = 377
            stage = 8
        }
        val base: Int
        val factor: Int
        val divisor: Int
        if (stage != 0) {
            base = RandomUtils.checkValue()
            factor = 2
            divisor = base
        } else {
            base = 1
            divisor = 1
            factor = 1
        }
        // With stage 8, the check comes from RandomUtils.checkValue(). For a value like 5, 5 * 2 %
        // 5 = 0, so xorChars gets key 377 and an empty inner text.
        val prefix = RandomUtils.xorChars(key, if (base * factor % divisor != 0) RandomUtils.xorChars(36, "") else "")
        val indexGuard = "0".toInt()
        var sampleRef: EncodedSample? = null
        var guardText = ""
        val step: Int
        var stepText: String
        val target: CategoryClickListener?
        if (indexGuard != 0) {
            step = 10
            stepText = ""
            target = null
        } else {
            builder.append(prefix)
            target = owner
            stepText = ""
            step = 6
        }
        val labelBase: Int
        if (step != 0) {
            builder.append(target!!.decoderIndex)
            labelBase = 748
            stepText = ""
        } else {
            labelBase = 256
        }
        val labelGuard = stepText.toInt()
        var offset = 121
        val labelKey: Int
        val labelCheck: Int
        if (labelGuard != 0) {
            labelKey = 1
            labelCheck = 1
        } else {
            // Integer division gives 748 / 121 = 6 after the decoderIndex was appended, or 256 /
            // 121 = 2 if that step was skipped.
            labelKey = labelBase / 121
            labelCheck = RandomUtils.checkValue()
        }
        val label = RandomUtils.xorChars(
            labelKey,
            if (labelCheck * 3 % labelCheck == 0) "" else StringTable.decoder.decode("", 23)
        )
        val valueStage: Int
        val value: Int
        if ("0".toInt() != 0) {
            valueStage = 15
            guardText = ""
            value = 1
        } else {
            builder.append(label)
            // The constructor's index goes right after the label, and valueStage 4 keeps the next
            // block on its appending branch.
            value = index
            valueStage = 4
        }
        val suffixBase: Int
        if (valueStage != 0) {
            builder.append(value)
            suffixBase = 103
            guardText = ""
        } else {
            offset = 0
            suffixBase = 0
        }
        val suffixCheck: Int
        val suffixKey: Int
        if (guardText.toInt() != 0) {
            suffixCheck = 1
            suffixKey = 1
        } else {
            suffixCheck = RandomUtils.checkValue()
            // offset stays 121 unless the value stage was zero, so the key is 121 + 103 = 224 on
            // the appending path. check takes suffixCheck's value, so the remainder test below
            // divides a multiple of that value by itself.
            suffixKey = offset + suffixBase
            check = suffixCheck
        }
        val suffix = RandomUtils.xorChars(
            suffixKey,
            if (check * 3 % suffixCheck != 0) RandomUtils.xorChars(70, "") else ""
        )
        if ("0".toInt() == 0) {
            builder.append(suffix)
            // sampleRef is only set here, and its presentationTimeUs ends the text with no closing
            // character.
            sampleRef = sample
        }
        return builder.append(sampleRef!!.presentationTimeUs).toString()
    }
}
