/*
 * Builds a debug line that describes one encoded frame. It has four decoded labels, each followed
 * by one field: presentationTimeUs, offset, size and the limit of the frame's data. Label keys are
 * fixed or come from integer arithmetic, and the text passed with each key comes from a remainder
 * test on StringDecoder.key(). The step variables carry state between blocks and decide which
 * branch appends to the builder. The frame is only read, never modified.
 */
package app.codec

import kotlin.jvm.internal.Lambda
import util.StringDecoder

import text.StringTable
/** Log message listing the fields of an encoded frame. */
internal class EncodedFrameMessage(private val frame: EncodedFrame) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        val guard = Integer.parseInt("0")
        var ptsStep = 12
        var offsetStep = 15
        var sizeStep = 2
        var limitSeed = 1
        val ptsBranch: Int
        val ptsKey: Int
        if (guard != 0) {
            ptsBranch = 12
            ptsKey = 1
        } else {
            // The guard is zero, so the presentation-time label uses key 2.
            ptsBranch = 15
            ptsKey = 2
        }
        val ptsSeed: Int
        val ptsDivisor: Int
        val ptsFactor: Int
        if (ptsBranch != 0) {
            ptsSeed = StringDecoder.key()
            ptsDivisor = ptsSeed
            ptsFactor = 2
        } else {
            ptsSeed = 1
            ptsDivisor = 1
            ptsFactor = 1
        }
        // The == 0 test means a nonzero key yields the empty input.
        val ptsLabel = StringDecoder.decode(ptsKey,
            if (ptsSeed * ptsFactor % ptsDivisor == 0) ""
            else StringDecoder.decode(2, ""))
        val ptsGuard = Integer.parseInt("0")
        var limitText = ""
        var limitFrame: EncodedFrame? = null
        var ptsText: String
        val ptsFrame: EncodedFrame?
        if (ptsGuard != 0) {
            ptsText = ""
            ptsFrame = null
        } else {
            builder.append(ptsLabel)
            ptsFrame = frame
            // ptsStep becomes 6, which is still nonzero, so the next block appends
            // presentationTimeUs.
            ptsStep = 6
            ptsText = ""
        }
        val offsetBase: Int
        if (ptsStep != 0) {
            builder.append(ptsFrame!!.presentationTimeUs)
            offsetBase = 580
            ptsText = ""
        } else {
            offsetBase = 256
        }
        val offsetKey: Int
        val offsetSeed: Int
        if (Integer.parseInt(ptsText) != 0) {
            offsetKey = 1
            offsetSeed = 1
        } else {
            // 580 / 116 by integer division gives 5, the offset label's key.
            offsetKey = offsetBase / 116
            offsetSeed = StringDecoder.key()
        }
        val offsetLabel = StringDecoder.decode(offsetKey,
            if (offsetSeed * 5 % offsetSeed != 0) StringDecoder.decode(9, "") else "")
        var offsetText: String
        val offsetFrame: EncodedFrame?
        if (Integer.parseInt("0") != 0) {
            offsetText = ""
            offsetStep = 6
            offsetFrame = null
        } else {
            builder.append(offsetLabel)
            offsetFrame = frame
            offsetText = ""
        }
        var limitBase = 0
        var sizeKey: Int
        // offsetStep keeps its initial 15 here, so the offset is appended and offsetStep is reset
        // to 0.
        if (offsetStep != 0) {
            builder.append(offsetFrame!!.offset)
            sizeKey = 29
            offsetText = ""
            offsetStep = 0
        } else {
            offsetStep += 5
            sizeKey = 0
        }
        if (Integer.parseInt(offsetText) != 0) {
            offsetStep += 4
            sizeKey = 1
        } else {
            // sizeKey grows from 29 to 137, and offsetStep moves from 0 to 10 so the next block
            // takes a fresh key.
            sizeKey += 108
            offsetStep += 10
        }
        val sizeSeed: Int
        val sizeDivisor: Int
        val sizeFactor: Int
        if (offsetStep != 0) {
            sizeSeed = StringDecoder.key()
            sizeDivisor = sizeSeed
            sizeFactor = 2
        } else {
            sizeSeed = 1
            sizeDivisor = 1
            sizeFactor = 1
        }
        val sizeLabel = StringDecoder.decode(sizeKey,
            if (sizeSeed * sizeFactor % sizeDivisor != 0) StringDecoder.decode(7, "") else "")
        val sizeFrame: EncodedFrame?
        if (Integer.parseInt("0") != 0) {
            limitText = ""
            sizeStep = 7
            sizeFrame = null
        } else {
            builder.append(sizeLabel)
            sizeFrame = frame
        }
        // sizeStep keeps its initial 2, so the frame's size is appended and limitBase becomes 57.
        if (sizeStep != 0) {
            builder.append(sizeFrame!!.size)
            limitBase = 57
            limitText = ""
        }
        val limitKey: Int
        if (Integer.parseInt(limitText) != 0) {
            limitKey = 1
        } else {
            limitSeed = StringDecoder.key()
            // 57 * 55 gives 3135 as the key of the last label.
            limitKey = limitBase * 55
        }
        val limitLabel = StringDecoder.decode(limitKey,
            if (limitSeed * 5 % limitSeed != 0) StringTable.Decoder.decode("", 64) else "")
        if (Integer.parseInt("0") == 0) {
            builder.append(limitLabel)
            limitFrame = frame
        }
        // limitFrame is assigned only when the guard is zero; the line ends with the limit of the
        // frame's data.
        return builder.append(limitFrame!!.data.limit()).toString()
    }
}
