/*
 * Builds a log string from two `Ref.IntRef` holders. In order: a decoded head label, the first
 * element, a middle label, `CodecRunner.getMaxProgress()`, a tail label and the second element.
 * Each label starts as "" after a seed test whose remainder is 0 for a nonzero seed. It is then
 * turned into text by `StringDecoder.RandomUtils.decode` with a fixed number. The holders are read
 * at invoke time.
 */
package app.codec

import kotlin.jvm.internal.Ref
import text.StringTable

import util.StringDecoder
internal class RefPairFormatter(
    private val first: Ref.IntRef,
    private val second: Ref.IntRef
) : () -> String {
    // Builds the log line: decoded labels interleaved with the captured values.
    override fun invoke(): String {
        val builder = StringBuilder()
        val guard = Integer.parseInt("0")
        var headStage = 3
        var tailSeed = 1
        val headSeed: Int
        val headDivisor: Int
        val headMultiplier: Int
        // With `guard` at 0, the multiplier is 3 and the divisor is the seed itself, so the head
        // start string is empty for a nonzero seed.
        if (guard != 0) {
            headSeed = 1
            headDivisor = 1
            headMultiplier = 1
        } else {
            headSeed = StringDecoder.RandomUtils.seed()
            headDivisor = headSeed
            headMultiplier = 3
        }
        var head: String
        if (headSeed * headMultiplier % headDivisor == 0) {
            head = ""
        } else {
            head = StringDecoder.RandomUtils.decode("", 102)
        }
        val guard2 = Integer.parseInt("0")
        var tailText = ""
        var midText: String
        if (guard2 != 0) {
            headStage = 14
            midText = ""
        } else {
            // The head label is decoded with -82. `headStage` keeps its initial 3 because this
            // branch does not touch it, so the head and first element are appended next.
            head = StringDecoder.RandomUtils.decode(head, -82)
            midText = ""
        }
        var secondRef: Ref.IntRef? = null
        val firstRef: Ref.IntRef?
        if (headStage != 0) {
            builder.append(head)
            firstRef = first
            midText = ""
        } else {
            firstRef = null
        }
        val midSeed: Int
        if (Integer.parseInt(midText) != 0) {
            midSeed = 1
        } else {
            // The first element is appended inside the else branch, which runs because `midText`
            // was reset to "" and parses to 0.
            builder.append(firstRef!!.element)
            midSeed = StringDecoder.RandomUtils.seed()
        }
        var middle: String
        // midSeed * 5 % midSeed is 0 for a nonzero seed, so `middle` starts empty and is decoded
        // with 37 at 602.
        if (midSeed * 5 % midSeed == 0) {
            middle = ""
        } else {
            middle = StringTable.decode(77, "")
        }
        val guard3 = Integer.parseInt("0")
        var tailStage = 8
        val midStage: Int
        if (guard3 != 0) {
            midStage = 6
            tailText = ""
        } else {
            middle = StringDecoder.RandomUtils.decode(middle, 37)
            // `midStage` 8 makes the branch below append the middle label and the current maximum
            // progress, and reset `tailText` for the next parse.
            midStage = 8
        }
        if (midStage != 0) {
            builder.append(middle)
            builder.append(CodecRunner.getMaxProgress())
            tailText = ""
        }
        val tailMultiplier: Int
        val tailDivisor: Int
        if (Integer.parseInt(tailText) != 0) {
            tailMultiplier = 1
            tailDivisor = 1
        } else {
            tailSeed = StringDecoder.RandomUtils.seed()
            // The tail test uses multiplier 4 against the seed as divisor. The remainder is 0 for
            // a nonzero seed, so `tail` starts empty and is decoded with 28 at 629.
            tailMultiplier = 4
            tailDivisor = tailSeed
        }
        var tail: String
        if (tailSeed * tailMultiplier % tailDivisor != 0) {
            tail = StringTable.decode(39, "")
        } else {
            tail = ""
        }
        if (Integer.parseInt("0") != 0) {
            tailStage = 10
        } else {
            tail = StringDecoder.RandomUtils.decode(tail, 28)
        }
        // `tailStage` keeps its initial 8, so `secondRef` is set here. The `!!` at 635 depends on
        // it.
        if (tailStage != 0) {
            builder.append(tail)
            secondRef = second
        }
        return builder.append(secondRef!!.element).toString()
    }
}
