/*
 * Advances a shared frame counter by one, reports progress to an optional callback and logs the
 * counter state. invoke calls update and returns Unit, or null if the caught parse exception type
 * reaches it. update also catches that type, so any step already done, such as the increment,
 * stays done. counter and tail are IntRefs shared with whoever creates the updater, and
 * CounterUpdaterMessage reads both after the increment. Progress is reported as durationFrames
 * plus the counter clamped to maxProgress, out of durationFrames plus maxProgress.
 */
package app.codec

import app.logging2.TaggedLog
import com.prinovo.deviceinfo.codectest.`CodecTest$runTestInternal$6$ParseException`
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Advances the counter, reports progress to the callback and logs the new state. */
internal class CounterUpdater(
    private val counter: Ref.IntRef,
    private val callback: ((Int, Int) -> Unit)?,
    private val runner: CodecRunner,
    private val tail: Ref.IntRef
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        try {
            update()
            return Unit
        } catch (e: `CodecTest$runTestInternal$6$ParseException`) {
            return null
        }
    }

    fun update() {
        try {
            var resultText = "0"
            val counterRef = counter
            val guard = Integer.parseInt("0")
            var config: VideoEncodeConfig? = null
            val fallbackTotal = 1
            val counterStep: Int
            val updater: CounterUpdater?
            var count: Int
            if (guard != 0) {
                counterStep = 8
                updater = null
                count = 1
            } else {
                // With the guard zero, count is the counter's current value and updater is this
                // object.
                count = counterRef.element
                updater = this
                counterStep = 10
            }
            var configStep = 0
            val target: Ref.IntRef?
            val increment: Int
            if (counterStep != 0) {
                target = updater!!.counter
                increment = 1
            } else {
                target = null
                count = 1
                increment = 0
            }
            // Writes count + 1 back to the same counter, so 9 becomes 10. Later reads in this call
            // see the new value.
            target!!.element = count + increment
            val progress = callback
            // A null callback skips progress reporting, but the log call below still runs.
            if (progress != null) {
                val owner = runner
                val progressGuard = Integer.parseInt("0")
                var progressText = "18"
                val progressStep: Int
                var stepText: String
                val progressUpdater: CounterUpdater?
                val base: Int
                if (progressGuard != 0) {
                    progressStep = 14
                    stepText = "0"
                    progressUpdater = null
                    base = 1
                } else {
                    // base is durationFrames from runner.params, the offset added to both progress
                    // numbers.
                    base = owner.params.durationFrames
                    progressUpdater = this
                    stepText = "18"
                    progressStep = 13
                }
                val done: Int
                val maxProgress: Int
                if (progressStep != 0) {
                    done = progressUpdater!!.counter.element
                    maxProgress = CodecRunner.maxProgress
                    stepText = "0"
                } else {
                    configStep = progressStep + 13
                    done = 1
                    maxProgress = 1
                }
                val current: Int?
                if (Integer.parseInt(stepText) != 0) {
                    configStep += 12
                    current = null
                    progressText = stepText
                } else {
                    // Progress is clamped at maxProgress. With durationFrames 100, maxProgress 50
                    // and a counter of 61, current is 100 + 50 = 150.
                    current = base + Math.min(done, maxProgress)
                    configStep += 4
                }
                // configStep is 4 after the previous else branch, so config becomes runner.params.
                if (configStep != 0) {
                    config = runner.params
                } else {
                    resultText = progressText
                }
                // resultText stays "0", so the total is durationFrames + maxProgress. With the
                // numbers above the callback gets (150, 150), and with a counter of 10 it gets
                // (110, 150).
                progress(current!!, if (Integer.parseInt(resultText) == 0) config!!.durationFrames + CodecRunner.maxProgress else fallbackTotal)
            }
            // The message object reads tail and counter when it is invoked, after the increment
            // above.
            TaggedLog.logDebugObject(runner, CounterUpdaterMessage(tail, counter))
        } catch (e: `CodecTest$runTestInternal$6$ParseException`) {
        }
    }
}
