/*
 * Renders an AssetFileDescriptor as one line of text. It appends a header label and the
 * fileDescriptor, then a label before each of startOffset, length, declaredLength and extras, and
 * finally a closing ')'. Each label comes from RandomUtils.xorChars with its own key. The
 * descriptor is read through a fresh local reference before each field. Each Integer.parseInt("0")
 * test yields 0, which fixes the branch taken at that step.
 */
package media.render

import android.content.res.AssetFileDescriptor
import util.RandomUtils

class AssetFileDescriptorDump(private val descriptor: AssetFileDescriptor) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        // Lists the descriptor's fields, each after a decoded label.
        val check = Integer.parseInt("0")
        var stage = 12
        var key = 1
        val gate: Int
        val headerKey: Int
        if (check != 0) {
            gate = 12
            headerKey = 1
        } else {
            headerKey = -15
            gate = 7
        }
        val seed: Int
        val factor: Int
        val divisor: Int
        if (gate != 0) {
            seed = RandomUtils.randomInt()
            factor = 4
            divisor = seed
        } else {
            seed = 1
            divisor = 1
            factor = 1
        }
        // The header is xorChars with key -15 over an inner choice. That choice depends on the
        // random seed test, not on the descriptor.
        val header = RandomUtils.xorChars(headerKey,
            if (seed * factor % divisor == 0) "" else RandomUtils.xorChars(97, ""))
        val recheck = Integer.parseInt("0")
        var text = ""
        var extrasSource: AssetFileDescriptor? = null
        val fileStage: Int
        var fileText: String
        val fileSource: AssetFileDescriptor?
        if (recheck != 0) {
            fileStage = 6
            fileText = ""
            fileSource = null
        } else {
            builder.append(header)
            fileSource = descriptor
            fileStage = 12
            fileText = ""
        }
        val startBase: Int
        if (fileStage != 0) {
            // fileStage is 12 on the path taken, so the !! dereferences the descriptor stored just
            // above. startBase becomes 1457.
            builder.append(fileSource!!.fileDescriptor)
            startBase = 1457
            fileText = ""
        } else {
            startBase = 256
        }
        val startKey: Int
        val startSeed: Int
        if (Integer.parseInt(fileText) != 0) {
            startKey = 1
            startSeed = 1
        } else {
            // Integer division: 1457 / 230 gives a startKey of 6 for the label before the start
            // offset.
            startKey = startBase / 230
            startSeed = RandomUtils.randomInt()
        }
        val startLabel = RandomUtils.xorChars(startKey,
            if (startSeed * 3 % startSeed != 0) RandomUtils.xorChars(3, "") else "")
        val startSource: AssetFileDescriptor?
        if (Integer.parseInt("0") != 0) {
            startSource = null
        } else {
            builder.append(startLabel)
            startSource = descriptor
        }
        // startSource holds the descriptor because the parseInt("0") test above took its else
        // branch.
        builder.append(startSource!!.startOffset)
        val lengthCheck = Integer.parseInt("0")
        var lengthStage = 9
        val lengthSeed: Int
        val lengthKey: Int
        if (lengthCheck != 0) {
            lengthSeed = 1
            lengthKey = 1
        } else {
            lengthSeed = RandomUtils.randomInt()
            // A lengthKey of 9 keys the label that is placed before length.
            lengthKey = 9
        }
        val lengthLabel = RandomUtils.xorChars(lengthKey,
            if (lengthSeed * 4 % lengthSeed != 0) RandomUtils.xorChars(106, "") else "")
        var lengthText: String
        val lengthSource: AssetFileDescriptor?
        if (Integer.parseInt("0") != 0) {
            lengthText = ""
            lengthSource = null
            lengthStage = 13
        } else {
            builder.append(lengthLabel)
            lengthSource = descriptor
            lengthText = ""
        }
        var declaredBase = 0
        val declaredFactor: Int
        if (lengthStage != 0) {
            // lengthStage keeps its initial 9 on this path, so length is appended and
            // declaredFactor is set to 15.
            builder.append(lengthSource!!.length)
            declaredFactor = 15
            lengthText = ""
        } else {
            declaredFactor = 0
        }
        val declaredKey: Int
        val declaredSeed: Int
        if (Integer.parseInt(lengthText) != 0) {
            declaredKey = 1
            declaredSeed = 1
        } else {
            // With declaredFactor at 15, declaredKey is 15 * 27 = 405 for the label before the
            // declared length.
            declaredKey = declaredFactor * 27
            declaredSeed = RandomUtils.randomInt()
        }
        val declaredLabel = RandomUtils.xorChars(declaredKey,
            if (declaredSeed * 5 % declaredSeed == 0) ""
            else RandomUtils.xorChars(65, ""))
        val declaredSource: AssetFileDescriptor?
        if (Integer.parseInt("0") != 0) {
            text = ""
            declaredSource = null
            stage = 13
        } else {
            builder.append(declaredLabel)
            declaredSource = descriptor
        }
        if (stage != 0) {
            // stage still holds its initial 12, so declaredLength is appended and declaredBase
            // becomes -36.
            builder.append(declaredSource!!.declaredLength)
            declaredBase = -36
            text = ""
        }
        val extrasKey: Int
        if (Integer.parseInt(text) != 0) {
            extrasKey = 1
        } else {
            key = RandomUtils.randomInt()
            // extrasKey works out to -36 + 25 = -11 for the label before the extras.
            extrasKey = declaredBase + 25
        }
        val extrasLabel = RandomUtils.xorChars(extrasKey,
            if (key * 5 % key == 0) "" else RandomUtils.xorChars(87, ""))
        if (Integer.parseInt("0") == 0) {
            builder.append(extrasLabel)
            extrasSource = descriptor
        }
        // extrasSource was set to the descriptor in the branch above. The extras Bundle follows
        // the last label, and ')' closes the line.
        return builder.append(extrasSource!!.extras).append(')').toString()
    }
}
