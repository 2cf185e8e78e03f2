/*
 * Builds a debug line from a decoded label, the current value of a shared counter, a second
 * decoded label and CodecRunner.maxProgress. The counter is an IntRef that is read inside invoke.
 * The line therefore shows the value the counter holds when the message is built, not when this
 * object was created. The step variables pass values between blocks and decide which branch
 * appends to the builder.
 */
package app.codec

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import util.StringDecoder

import text.StringTable
/** Log message with the current counter value and the maximum progress. */
internal class CounterMessage(private val counter: Ref.IntRef) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        var totalText = ""
        val guard = Integer.parseInt("0")
        var countStep = 4
        var totalSeed = 1
        val countBranch: Int
        val countKey: Int
        if (guard != 0) {
            countBranch = 4
            countKey = 1
        } else {
            // With the guard zero, key 156 is used, and countBranch 14 sends the next block to
            // StringDecoder.key().
            countKey = 156
            countBranch = 14
        }
        val countSeed: Int
        val countFactor: Int
        val countDivisor: Int
        if (countBranch != 0) {
            countSeed = StringDecoder.key()
            countFactor = 2
            countDivisor = countSeed
        } else {
            countSeed = 1
            countDivisor = 1
            countFactor = 1
        }
        // This test is == 0, so a nonzero key with the divisor equal to the seed selects the empty
        // string.
        val countLabel = StringDecoder.decode(countKey,
            if (countSeed * countFactor % countDivisor == 0) ""
            else StringTable.Decoder.decode("", 6))
        val counterRef: Ref.IntRef?
        val countText: String
        if (Integer.parseInt("0") != 0) {
            counterRef = null
            countText = ""
        } else {
            builder.append(countLabel)
            counterRef = counter
            countStep = 10
            countText = ""
        }
        val totalBase: Int
        if (countStep != 0) {
            // countStep was set to 10 in the preceding else branch, so this appends the counter's
            // element.
            builder.append(counterRef!!.element)
            totalBase = 9
        } else {
            totalBase = 0
            totalText = countText
        }
        val totalKey: Int
        if (Integer.parseInt(totalText) != 0) {
            totalKey = 1
        } else {
            totalSeed = StringDecoder.key()
            // 9 * 57 gives 513 as the key of the second label.
            totalKey = totalBase * 57
        }
        // For a nonzero seed the remainder is 0, so the second label is decoded with an empty
        // input before maxProgress is appended.
        return builder.append(StringDecoder.decode(totalKey,
            if (totalSeed * 5 % totalSeed == 0) "" else StringTable.Decoder.decode("", 39))).append(CodecRunner.maxProgress)
            .toString()
    }
}
