/*
 * Appends a decoded prefix and then five values, each after its own decoded label, and closes the
 * text with ']'. The five values are the owner's decoderIndex, the flag, the results of
 * initCodec() and releaseResources() on the owner's output queue, and the two end-of-stream flags.
 * Building the text therefore calls both output-queue methods, initCodec() first. Most guards
 * parse ConstantHolder.NUMBER_TEXT, and a zero result selects the branches that append. Each label
 * key comes from stage numbers set by the step before it.
 */
package app.codec

import common.strings.ConstantHolder
import util.RandomUtils

/**
 * Builds a text from the owner's index, the flag, the output queue and both end-of-stream states.
 */
internal class DetailSupplier(
    private val owner: CategoryClickListener,
    private val flag: Boolean
) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        // The message fragments are decoded at run time; the numeric checks only pick the decoding input.
        val numberText = ConstantHolder.NUMBER_TEXT
        // The same NUMBER_TEXT feeds most later guards, so when it parses to zero every section
        // takes its appending branch in sequence.
        val guard = numberText.toInt()
        var flagStage = 11
        var queueStage = 7
        var finalCheck = 1
        val prefixStage: Int
        val prefixKey: Int
        if (guard != 0) {
            prefixStage = 7
            prefixKey = 1
        } else {
            prefixStage = 11
            prefixKey = 3
        }
        val prefixBase: Int
        val prefixDivisor: Int
        val prefixFactor: Int
        if (prefixStage != 0) {
            prefixBase = RandomUtils.checkValue()
            prefixDivisor = prefixBase
            prefixFactor = 2
        } else {
            prefixBase = 1
            prefixDivisor = 1
            prefixFactor = 1
        }
        // For a nonzero check value such as 9, 9 * 2 % 9 = 0, so on the zero-guard path the prefix
        // is xorChars with key 3 over an empty inner text.
        val prefix = RandomUtils.xorChars(
            prefixKey,
            if (prefixBase * prefixFactor % prefixDivisor != 0) RandomUtils.xorChars(115, "") else ""
        )
        val indexGuard = numberText.toInt()
        var eosStage = 6
        var target: CategoryClickListener? = null
        var eosText = ""
        var indexText: String
        val indexStage: Int
        val indexTarget: CategoryClickListener?
        if (indexGuard != 0) {
            indexText = numberText
            indexStage = 6
            indexTarget = null
        } else {
            builder.append(prefix)
            indexTarget = owner
            indexStage = 7
            indexText = ""
        }
        var finalBase = 0
        val flagBase: Int
        if (indexStage != 0) {
            // indexStage is 7 on the appending path, so decoderIndex follows the prefix, and
            // flagBase 13 later gives flagKey 13 * 57 = 741.
            builder.append(indexTarget!!.decoderIndex)
            indexText = numberText
            flagBase = 13
        } else {
            flagBase = 0
        }
        val flagKey: Int
        val flagCheck: Int
        if (indexText.toInt() != 0) {
            flagKey = 1
            flagCheck = 1
        } else {
            flagKey = flagBase * 57
            flagCheck = RandomUtils.checkValue()
        }
        val flagLabel = RandomUtils.xorChars(
            flagKey,
            if (flagCheck * 2 % flagCheck != 0) RandomUtils.xorChars(55, "") else ""
        )
        var flagText: String
        val flagValue: Boolean
        if (numberText.toInt() != 0) {
            flagText = numberText
            flagValue = false
        } else {
            builder.append(flagLabel)
            // flagStage drops to 4 here, which is still nonzero, so the flag value itself is
            // appended in the next block.
            flagValue = flag
            flagText = ""
            flagStage = 4
        }
        val queueNumerator: Int
        val queueDenominator: Int
        if (flagStage != 0) {
            builder.append(flagValue)
            queueNumerator = 1553
            queueDenominator = 229
            flagText = numberText
        } else {
            queueNumerator = 256
            queueDenominator = 256
        }
        val queueKey: Int
        val queueCheck: Int
        if (flagText.toInt() != 0) {
            queueKey = 1
            queueCheck = 1
        } else {
            // Integer division gives 1553 / 229 = 6 when the flag block appended; the 256 / 256
            // pair would give 1.
            queueKey = queueNumerator / queueDenominator
            queueCheck = RandomUtils.checkValue()
        }
        val queueLabel = RandomUtils.xorChars(
            queueKey,
            if (queueCheck * 4 % queueCheck != 0) RandomUtils.xorChars(4, "") else ""
        )
        val queueGuard = numberText.toInt()
        var releaseStage = 12
        var queueText: String
        val queueTarget: CategoryClickListener?
        if (queueGuard != 0) {
            queueText = numberText
            queueStage = 12
            queueTarget = null
        } else {
            builder.append(queueLabel)
            queueTarget = owner
            queueText = ""
        }
        if (queueStage != 0) {
            // initCodec() is called on the owner's output queue and its result is appended. This
            // runs before the releaseResources() call below, so building this text invokes both,
            // in that order.
            builder.append(queueTarget!!.getOutputQueue().initCodec())
            queueText = numberText
            queueStage = 0
        } else {
            queueStage += 8
        }
        val releaseStep: Int
        val releaseKey: Int
        if (queueText.toInt() != 0) {
            // queueStage was reset to 0 above, so releaseStep is 6 here or 2 in the other branch,
            // and both send the release label through RandomUtils.checkValue().
            releaseStep = queueStage + 6
            releaseKey = 1
        } else {
            releaseStep = queueStage + 2
            releaseKey = 3465
        }
        val releaseBase: Int
        val releaseFactor: Int
        val releaseDivisor: Int
        if (releaseStep != 0) {
            releaseBase = RandomUtils.checkValue()
            releaseFactor = 3
            releaseDivisor = releaseBase
        } else {
            releaseBase = 1
            releaseDivisor = 1
            releaseFactor = 1
        }
        val releaseLabel = RandomUtils.xorChars(
            releaseKey,
            if (releaseBase * releaseFactor % releaseDivisor == 0) "" else RandomUtils.xorChars(63, "")
        )
        var releaseText: String
        val releaseTarget: CategoryClickListener?
        if (numberText.toInt() != 0) {
            releaseText = numberText
            releaseStage = 5
            releaseTarget = null
        } else {
            builder.append(releaseLabel)
            releaseTarget = owner
            releaseText = ""
        }
        var eosStep: Int
        if (releaseStage != 0) {
            // releaseStage starts at 12 and can only be lowered to 5, so it is nonzero either way
            // and releaseResources() is called whenever this point is reached.
            builder.append(releaseTarget!!.getOutputQueue().releaseResources())
            releaseText = numberText
            eosStep = 0
        } else {
            eosStep = releaseStage + 13
        }
        val eosKey: Int
        if (releaseText.toInt() != 0) {
            eosStep += 4
            eosKey = 1
        } else {
            // eosStep reaches 0 + 9 = 9 on this path, which is nonzero, so the end-of-stream
            // label's check comes from RandomUtils.checkValue().
            eosStep += 9
            eosKey = -61
        }
        val eosBase: Int
        val eosFactor: Int
        val eosDivisor: Int
        if (eosStep != 0) {
            eosBase = RandomUtils.checkValue()
            eosFactor = 5
            eosDivisor = eosBase
        } else {
            eosBase = 1
            eosDivisor = 1
            eosFactor = 1
        }
        val eosLabel = RandomUtils.xorChars(
            eosKey,
            if (eosBase * eosFactor % eosDivisor == 0) "" else RandomUtils.xorChars(118, "")
        )
        val eosTarget: CategoryClickListener?
        if (numberText.toInt() != 0) {
            eosText = numberText
            eosTarget = null
        } else {
            builder.append(eosLabel)
            eosTarget = owner
            eosStage = 13
        }
        if (eosStage != 0) {
            // eosStage starts at 6 and becomes 13 on the appending path, so isOutputEos is
            // appended, and finalBase 63 later yields finalKey 63 * 59 = 3717.
            builder.append(eosTarget!!.isOutputEos)
            eosText = numberText
            finalBase = 63
        }
        val finalKey: Int
        if (eosText.toInt() != 0) {
            finalKey = 1
        } else {
            finalCheck = RandomUtils.checkValue()
            finalKey = finalBase * 59
        }
        val finalLabel = RandomUtils.xorChars(
            finalKey,
            if (finalCheck * 4 % finalCheck != 0) RandomUtils.xorChars(109, "") else ""
        )
        if (numberText.toInt() == 0) {
            builder.append(finalLabel)
            target = owner
        }
        // target becomes the owner only on the zero-guard path, and its isInputEos is the last
        // value before the closing bracket.
        return builder.append(target!!.isInputEos).append(']').toString()
    }
}
