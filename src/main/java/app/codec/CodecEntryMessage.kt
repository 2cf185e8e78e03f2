/*
 * Builds a debug line from a decoded label, the entry index, a second decoded label, the entry's
 * name and a closing ')'. Each label comes from StringDecoder.decode with a fixed key, and the
 * text passed with that key is chosen by a remainder test on StringDecoder.key(). The step and key
 * variables pass values between blocks and decide which branch appends to the builder. Every
 * Integer.parseInt("0") comparison here is false, so its else branch is the one that runs.
 */
package app.codec

import kotlin.jvm.internal.Lambda
import util.StringDecoder

import text.StringTable
/** Log message with an index and the name of a codec entry, closed by ')'. */
internal class CodecEntryMessage(private val index: Int, private val entry: CodecEntry) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        val guard = Integer.parseInt("0")
        var indexStep = 6
        var nameSeed = 1
        val indexBranch: Int
        val indexKey: Int
        if (guard != 0) {
            indexBranch = 5
            indexKey = 1
        } else {
            // With the guard zero, the first label uses key 39, and indexBranch 6 sends the next
            // block to StringDecoder.key().
            indexKey = 39
            indexBranch = 6
        }
        val indexSeed: Int
        val indexFactor: Int
        val indexDivisor: Int
        if (indexBranch != 0) {
            indexSeed = StringDecoder.key()
            indexFactor = 3
            // The divisor equals the seed, so seed * 3 % divisor is 0 for any nonzero key and
            // decode receives the empty string.
            indexDivisor = indexSeed
        } else {
            indexSeed = 1
            indexDivisor = 1
            indexFactor = 1
        }
        val indexLabel = StringDecoder.decode(indexKey,
            if (indexSeed * indexFactor % indexDivisor != 0) StringDecoder.decode(91, "")
            else "")
        var indexText: String
        val indexValue: Int
        if (Integer.parseInt("0") != 0) {
            indexStep = 10
            indexText = ""
            indexValue = 1
        } else {
            // This else branch runs, so the first label is appended and indexValue takes the
            // constructor's index.
            builder.append(indexLabel)
            indexValue = index
            indexText = ""
        }
        val nameDividend: Int
        val nameDivisor: Int
        if (indexStep != 0) {
            builder.append(indexValue)
            nameDividend = 133
            nameDivisor = 38
            indexText = ""
        } else {
            nameDividend = 256
            nameDivisor = 0
        }
        val nameModulus: Int
        val nameKey: Int
        if (Integer.parseInt(indexText) != 0) {
            nameModulus = 1
            nameKey = 1
        } else {
            // By integer division, 133 / 38 is 3, the key for the second label.
            nameKey = nameDividend / nameDivisor
            nameModulus = StringDecoder.key()
            nameSeed = nameModulus
        }
        val nameLabel = StringDecoder.decode(nameKey,
            if (nameSeed * 4 % nameModulus != 0) StringTable.Decoder.decode("", 54) else "")
        val entryValue: CodecEntry?
        if (Integer.parseInt("0") != 0) {
            entryValue = null
        } else {
            builder.append(nameLabel)
            entryValue = entry
        }
        // entryValue holds the constructor's entry when the guard is zero; its name and ')' finish
        // the line.
        return builder.append(entryValue!!.name).append(')').toString()
    }
}
