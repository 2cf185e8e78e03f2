/*
 * Builds a debug line of three decoded labels interleaved with the tail value,
 * CodecRunner.maxProgress and the counter value, in that order. Each label comes from
 * StringTable.Decoder.decode(text, key). The text is picked by a remainder test on
 * StringTable.Decoder.key() and then passed as the input to a decode with a fixed key. Both
 * IntRefs are read during invoke, so the values shown are those current at that moment.
 */
package app.codec

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import util.StringDecoder

import text.StringTable
/** Log message with the tail value, the maximum progress and the counter value. */
internal class CounterUpdaterMessage(private val tail: Ref.IntRef, private val counter: Ref.IntRef) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        val guard = Integer.parseInt("0")
        var counterFactor = 2
        var counterSeed = 1
        val tailSeed: Int
        val tailDivisor: Int
        val tailFactor: Int
        if (guard != 0) {
            tailSeed = 1
            tailDivisor = 1
            tailFactor = 1
        } else {
            // This message draws its seeds from StringTable.Decoder.key(), while the others in
            // this package use StringDecoder.key().
            tailSeed = StringTable.Decoder.key()
            tailDivisor = tailSeed
            tailFactor = 2
        }
        var tailLabel: String
        // tailDivisor equals tailSeed, so for a nonzero key the remainder is 0 and tailLabel
        // starts empty.
        if (tailSeed * tailFactor % tailDivisor != 0) {
            tailLabel = StringTable.Decoder.decode("", 102)
        } else {
            tailLabel = ""
        }
        val tailGuard = Integer.parseInt("0")
        var counterText = ""
        val tailStep: Int
        var tailText: String
        if (tailGuard != 0) {
            tailStep = 9
            tailText = ""
        } else {
            // The guard is zero, so tailLabel is replaced by its decoding with key 1443 and
            // tailStep becomes 11.
            tailLabel = StringTable.Decoder.decode(tailLabel, 1443)
            tailText = ""
            tailStep = 11
        }
        var counterRef: Ref.IntRef? = null
        val tailRef: Ref.IntRef?
        if (tailStep != 0) {
            builder.append(tailLabel)
            tailRef = tail
            tailText = ""
        } else {
            tailRef = null
        }
        val maxSeed: Int
        if (Integer.parseInt(tailText) != 0) {
            maxSeed = 1
        } else {
            builder.append(tailRef!!.element)
            maxSeed = StringTable.Decoder.key()
        }
        var maxLabel: String
        // maxSeed * 2 % maxSeed is 0 for any nonzero maxSeed, which gives an empty input to the
        // decode with key 4.
        if (maxSeed * 2 % maxSeed == 0) {
            maxLabel = ""
        } else {
            maxLabel = StringDecoder.decode(80, "")
        }
        val maxStep: Int
        if (Integer.parseInt("0") != 0) {
            maxStep = 10
            counterText = ""
        } else {
            maxLabel = StringTable.Decoder.decode(maxLabel, 4)
            maxStep = 7
        }
        if (maxStep != 0) {
            builder.append(maxLabel)
            // maxStep is 7 from the else branch above, so the second label and
            // CodecRunner.maxProgress are appended.
            builder.append(CodecRunner.maxProgress)
            counterText = ""
        }
        val counterDivisor: Int
        if (Integer.parseInt(counterText) != 0) {
            counterDivisor = 1
            counterFactor = 1
        } else {
            counterSeed = StringTable.Decoder.key()
            counterDivisor = counterSeed
        }
        var counterLabel: String
        if (counterSeed * counterFactor % counterDivisor != 0) {
            counterLabel = StringDecoder.decode(11, "")
        } else {
            counterLabel = ""
        }
        val counterStep: Int
        if (Integer.parseInt("0") != 0) {
            counterStep = 6
        } else {
            // The counter label is decoded with key 4, the same key as the maxProgress label.
            counterLabel = StringTable.Decoder.decode(counterLabel, 4)
            counterStep = 13
        }
        if (counterStep != 0) {
            builder.append(counterLabel)
            counterRef = counter
        }
        // counterRef is set only inside the counterStep branch, which runs because counterStep is
        // 13.
        return builder.append(counterRef!!.element).toString()
    }
}
