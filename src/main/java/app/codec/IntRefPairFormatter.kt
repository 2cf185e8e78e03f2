/*
 * Builds a log string from two `Ref.IntRef` holders: a decoded head label, the first holder's
 * element, a middle label, `CodecRunner.getMaxProgress()`, a tail label, then the second holder's
 * element. The holders are read when `invoke` runs, so the output shows their current values, not
 * those at construction. The gates use `parseInt("0")` or texts reset to "", so each else branch
 * is taken.
 */
package app.codec

import kotlin.jvm.internal.Ref
import text.StringTable

import util.StringDecoder
internal class IntRefPairFormatter(
    private val first: Ref.IntRef,
    private val second: Ref.IntRef
) : Function0<String> {
    // Builds the log line: decoded labels interleaved with the captured values.
    override fun invoke(): String {
        val builder = StringBuilder()
        val guard = Integer.parseInt("0")
        var headMultiplier = 5
        var tailMultiplier = 2
        var tailSeed = 1
        val headStage: Int
        val headKey: Int
        // Because `guard` is 0, `headKey` is 47 and `headStage` is 2, so the seed is taken from
        // `StringTable` and `headMultiplier` stays 5.
        if (guard != 0) {
            headStage = 5
            headKey = 1
        } else {
            headKey = 47
            headStage = 2
        }
        val headSeed: Int
        if (headStage != 0) {
            headSeed = StringTable.seed()
        } else {
            headMultiplier = 1
            headSeed = 1
        }
        // seed * 5 % seed is 0 for a nonzero seed, so the head label is `StringTable.decode(47,
        // "")`.
        val head = StringTable.decode(headKey,
            if (headSeed * headMultiplier % headSeed != 0) StringTable.decode(80, "")
            else "")
        val guard2 = Integer.parseInt("0")
        var secondRef: Ref.IntRef? = null
        var tailText = ""
        val midStage: Int
        var midText: String
        val firstRef: Ref.IntRef?
        if (guard2 != 0) {
            midStage = 15
            midText = ""
            firstRef = null
        } else {
            builder.append(head)
            firstRef = first
            midText = ""
            midStage = 11
        }
        var midKey: Int
        if (midStage != 0) {
            // `midStage` is 11 on this path, so the first element is appended and `midKey` starts
            // at 110.
            builder.append(firstRef!!.element)
            midKey = 110
            midText = ""
        } else {
            midKey = 0
        }
        val midSeed: Int
        if (Integer.parseInt(midText) != 0) {
            midKey = 1
            midSeed = 1
        } else {
            // `midKey` becomes 110 + 40 = 150, the key for the middle label. seed * 2 % seed picks
            // "" as its second argument.
            midKey += 40
            midSeed = StringTable.seed()
        }
        val middle = StringTable.decode(midKey, if (midSeed * 2 % midSeed != 0) StringTable.decode(41, "") else "")
        val tailStage: Int
        if (Integer.parseInt("0") != 0) {
            tailStage = 10
            tailText = ""
        } else {
            builder.append(middle)
            // The maximum progress is fetched from `CodecRunner` at each call and sits between the
            // middle label and the tail label.
            builder.append(CodecRunner.getMaxProgress())
            tailStage = 4
        }
        val tailKey: Int
        // `tailStage` is 4, so `tailKey` is 2091 and `tailText` stays "". The parse at 512 is then
        // 0 and the seed branch runs.
        if (tailStage != 0) {
            tailKey = 2091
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
        // `tailMultiplier` keeps its initial 2 and the divisor equals the seed, so the remainder
        // is 0 for a nonzero seed and "" is passed to `decode` with 2091.
        val tail = StringTable.decode(tailKey,
            if (tailSeed * tailMultiplier % tailDivisor != 0) StringDecoder.RandomUtils.decode("", 34) else "")
        if (Integer.parseInt("0") == 0) {
            builder.append(tail)
            secondRef = second
        }
        // `secondRef` is set only at 523. The `!!` relies on that branch, which always runs
        // because `parseInt("0")` is 0.
        return builder.append(secondRef!!.element).toString()
    }
}
