/*
 * Builds a log string from two `Ref.IntRef` holders: a head label, the first element, a middle
 * label, `CodecRunner.getMaxProgress()`, a tail label and the second element. All three labels
 * come from `StringTable.decode` with keys fixed or computed in this method. The second argument
 * of each call is chosen by a seed test that yields "" for a nonzero seed. The holders are read at
 * invoke time.
 */
package app.codec

import kotlin.jvm.internal.Ref
import text.StringTable

import util.StringDecoder
internal class RefPairSecondFormatter(
    private val first: Ref.IntRef,
    private val second: Ref.IntRef
) : () -> String {
    // Builds the log line: decoded labels interleaved with the captured values.
    override fun invoke(): String {
        val builder = StringBuilder()
        val guard = Integer.parseInt("0")
        var tailKey = 6
        var tailSeed = 1
        val headStage: Int
        val headKey: Int
        // Because `guard` is 0, `headKey` is 109 and `headStage` is 15, so the seed branch runs
        // with multiplier 3.
        if (guard != 0) {
            headStage = 6
            headKey = 1
        } else {
            headKey = 109
            headStage = 15
        }
        val headSeed: Int
        val headMultiplier: Int
        val headDivisor: Int
        if (headStage != 0) {
            headSeed = StringTable.seed()
            headMultiplier = 3
            headDivisor = headSeed
        } else {
            headSeed = 1
            headDivisor = 1
            headMultiplier = 1
        }
        // seed * 3 % seed is 0 for a nonzero seed, so the call is `decode(109, "")`.
        val head = StringTable.decode(headKey,
            if (headSeed * headMultiplier % headDivisor != 0) StringDecoder.RandomUtils.decode("", 74)
            else "")
        val guard2 = Integer.parseInt("0")
        var secondRef: Ref.IntRef? = null
        var tailText = ""
        val midStage: Int
        var midText: String
        val firstRef: Ref.IntRef?
        if (guard2 != 0) {
            midStage = 13
            midText = ""
            firstRef = null
        } else {
            builder.append(head)
            firstRef = first
            midText = ""
            midStage = 11
        }
        val midBase: Int
        // `midStage` is 11 on the path taken, so the first element is appended and `midBase` is
        // 19.
        if (midStage != 0) {
            builder.append(firstRef!!.element)
            midBase = 19
            midText = ""
        } else {
            midBase = 0
        }
        val midKey: Int
        val midSeed: Int
        if (Integer.parseInt(midText) != 0) {
            midKey = 1
            midSeed = 1
        } else {
            // The middle key is derived as 19 * 53 = 1007 and passed to `decode` at 712, with ""
            // as the second argument for a nonzero seed.
            midKey = midBase * 53
            midSeed = StringTable.seed()
        }
        val middle = StringTable.decode(midKey,
            if (midSeed * 2 % midSeed != 0)
                StringTable.decode(105, "")
            else "")
        val guard3 = Integer.parseInt("0")
        var tailMultiplier = 5
        val tailStage: Int
        if (guard3 != 0) {
            tailStage = 9
            tailText = ""
        } else {
            builder.append(middle)
            // The maximum progress comes from `CodecRunner` at call time and is placed between the
            // middle and tail labels.
            builder.append(CodecRunner.getMaxProgress())
            tailStage = 5
        }
        // `tailStage` is 5, so `tailKey` keeps its initial 6 and `tailText` stays "". The seed
        // branch at 737 then runs with `tailMultiplier` 5.
        if (tailStage != 0) {
            tailText = ""
        } else {
            tailKey = 1
        }
        val tailDivisor: Int
        if (Integer.parseInt(tailText) != 0) {
            tailDivisor = 1
            tailMultiplier = 1
        } else {
            tailSeed = StringTable.seed()
            tailDivisor = tailSeed
        }
        // seed * 5 % seed is 0 for a nonzero seed, so the tail label is `decode(6, "")`.
        val tail = StringTable.decode(tailKey, if (tailSeed * tailMultiplier % tailDivisor == 0) "" else StringTable.decode(35, ""))
        if (Integer.parseInt("0") == 0) {
            builder.append(tail)
            secondRef = second
        }
        // `secondRef` is assigned only at 743. That branch always runs because `parseInt("0")` is
        // 0, so the `!!` does not throw here.
        return builder.append(secondRef!!.element).toString()
    }
}
