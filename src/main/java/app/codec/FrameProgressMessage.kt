/*
 * Builds a debug line from four decoded labels, each followed by a value. The values are the frame
 * index, the runner's codec count, the frame duration in microseconds, and the last frame's
 * presentation time divided by that duration. That last value is a frame position: a presentation
 * time of 1000000 with a duration of 33333 gives 30 by integer division. lastFrameRef is shared,
 * and its element is read when the message is invoked, so it must hold a frame at that time.
 */
package app.codec

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import util.StringDecoder

/** Log message with the frame index, codec count, frame duration and the last frame's position. */
internal class FrameProgressMessage(
    private val index: Int,
    private val runner: CodecRunner,
    private val frameDurationUs: Long,
    private val lastFrameRef: Ref.ObjectRef<EncodedFrame?>
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        var ratioText = ""
        val guard = Integer.parseInt("0")
        var countStep = 11
        var ratioSeed = 1
        val indexBranch: Int
        val indexKey: Int
        if (guard != 0) {
            indexBranch = 11
            indexKey = 1
        } else {
            // With the guard zero, the index label uses key 125, and indexBranch 4 selects
            // StringDecoder.key().
            indexKey = 125
            indexBranch = 4
        }
        var durationFactor = 5
        val indexSeed: Int
        val indexDivisor: Int
        val indexFactor: Int
        if (indexBranch != 0) {
            indexSeed = StringDecoder.key()
            indexDivisor = indexSeed
            indexFactor = 5
        } else {
            indexSeed = 1
            indexDivisor = 1
            indexFactor = 1
        }
        val indexLabel = StringDecoder.decode(indexKey,
            if (indexSeed * indexFactor % indexDivisor == 0) ""
            else StringDecoder.decode(121, ""))
        val indexGuard = Integer.parseInt("0")
        var ratioFallbackText = ""
        var indexText: String
        val indexValue: Int
        val indexStep: Int
        if (indexGuard != 0) {
            indexText = ""
            indexValue = 1
            indexStep = 7
        } else {
            builder.append(indexLabel)
            // indexValue is the constructor's index and indexStep becomes 12, so the next block
            // appends it.
            indexValue = index
            indexStep = 12
            indexText = ""
        }
        var ratioBase = 0
        val countDividend: Int
        val countDivisor: Int
        if (indexStep != 0) {
            builder.append(indexValue)
            countDividend = 553
            countDivisor = 81
            indexText = ""
        } else {
            countDividend = 256
            countDivisor = 0
        }
        val countKey: Int
        val countSeed: Int
        if (Integer.parseInt(indexText) != 0) {
            countKey = 1
            countSeed = 1
        } else {
            // 553 / 81 by integer division gives 6, the codec-count label's key.
            countKey = countDividend / countDivisor
            countSeed = StringDecoder.key()
        }
        val countLabel = StringDecoder.decode(countKey,
            if (countSeed * 2 % countSeed != 0) StringDecoder.decode(123, "") else "")
        val countGuard = Integer.parseInt("0")
        var message: FrameProgressMessage? = null
        val owner: CodecRunner?
        var countText: String
        if (countGuard != 0) {
            countStep = 4
            owner = null
            countText = ""
        } else {
            builder.append(countLabel)
            owner = runner
            countText = ""
        }
        var durationBranch: Int
        if (countStep != 0) {
            // countStep keeps its initial 11, so the size of runner.codecs is appended and
            // durationBranch starts at 0.
            builder.append(owner!!.codecs.size)
            countText = ""
            durationBranch = 0
        } else {
            durationBranch = countStep + 5
        }
        val durationKey: Int
        if (Integer.parseInt(countText) != 0) {
            durationBranch += 7
            durationKey = 1
        } else {
            durationBranch += 9
            // Key 3 labels the frame duration. durationBranch becomes 9, so the next block reads a
            // fresh key while durationFactor stays 5.
            durationKey = 3
        }
        val durationSeed: Int
        val durationDivisor: Int
        if (durationBranch != 0) {
            durationSeed = StringDecoder.key()
            durationDivisor = durationSeed
        } else {
            durationSeed = 1
            durationDivisor = 1
            durationFactor = 1
        }
        val durationLabel = StringDecoder.decode(durationKey,
            if (durationSeed * durationFactor % durationDivisor == 0) ""
            else StringDecoder.decode(118, ""))
        val durationGuard = Integer.parseInt("0")
        var lastPts = 0L
        var ratioStep = 13
        var durationText: String
        val durationValue: Long
        val durationStep: Int
        if (durationGuard != 0) {
            durationText = ""
            durationValue = 0L
            durationStep = 13
        } else {
            builder.append(durationLabel)
            durationValue = frameDurationUs
            durationText = ""
            durationStep = 10
        }
        val ratioFactor: Int
        if (durationStep != 0) {
            // Appends frameDurationUs and sets ratioBase to 61 and ratioFactor to 17 for the last
            // label's key.
            builder.append(durationValue)
            ratioBase = 61
            ratioFactor = 17
            durationText = ""
        } else {
            ratioFactor = 0
        }
        val ratioDivisor: Int
        val ratioKey: Int
        if (Integer.parseInt(durationText) != 0) {
            ratioDivisor = 1
            ratioKey = 1
        } else {
            ratioDivisor = StringDecoder.key()
            // 61 * 17 gives 1037 as the key of the last label.
            ratioKey = ratioBase * ratioFactor
            ratioSeed = ratioDivisor
        }
        val ratioLabel = StringDecoder.decode(ratioKey,
            if (ratioSeed * 3 % ratioDivisor == 0) "" else StringDecoder.decode(45, ""))
        val frameRef: Ref.ObjectRef<EncodedFrame?>?
        if (Integer.parseInt("0") != 0) {
            ratioFallbackText = ""
            frameRef = null
        } else {
            builder.append(ratioLabel)
            frameRef = lastFrameRef
            ratioStep = 10
        }
        val lastFrame: EncodedFrame?
        if (ratioStep != 0) {
            // ratioStep is 10 here; a null element in lastFrameRef makes the !! throw
            // NullPointerException.
            lastFrame = frameRef!!.element!!
        } else {
            ratioText = ratioFallbackText
            lastFrame = null
        }
        if (Integer.parseInt(ratioText) == 0) {
            // message is set to this only in this branch, so the divisor below is this object's
            // frameDurationUs.
            lastPts = lastFrame!!.presentationTimeUs
            message = this
        }
        // This Long division of microseconds by microseconds drops the fraction, and a
        // frameDurationUs of 0 makes it throw ArithmeticException.
        return builder.append(lastPts / message!!.frameDurationUs).toString()
    }
}
