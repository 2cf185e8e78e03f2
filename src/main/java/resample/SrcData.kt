/*
 * Holds two float buffers with their insets, four frame counters, an end-of-input flag and a
 * ratio, and gives them value equality, hashing and a text form over all ten fields. All fields
 * are mutable and defaulted, so an instance can be built empty and filled in afterwards. Because
 * equals and hashCode read every field, changing any field after using an instance as a hash key
 * changes its hash.
 */
package resample

import hashing.LongHasher
import numbers.DoubleHasher
import util.StringDecoder
import java.util.Arrays

class SrcData(
    var dataIn: FloatArray? = null,
    var dataInInset: Int = 0, var dataOut: FloatArray? = null,
    var dataOutInset: Int = 0,
    var inputFrames: Long = 0,
    var outputFrames: Long = 0,
    var inputFramesUsed: Long = 0,
    var outputFramesGen: Long = 0,
    var endOfInput: Int = 0,
    var srcRatio: Double = 0.0
)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SrcData) return false
        val that: SrcData = (other as SrcData)

        // Kotlin's != on FloatArray compares references, not contents, so two distinct arrays
        // holding the same samples make the objects unequal; hashCode's content hash still agrees
        // whenever the references are the same.
        if (dataIn != that.dataIn) return false
        if (dataInInset != that.dataInInset) return false
        if (dataOut != that.dataOut) return false
        if (dataOutInset != that.dataOutInset) return false
        if (inputFrames != that.inputFrames) return false
        if (outputFrames != that.outputFrames) return false
        if (inputFramesUsed != that.inputFramesUsed) return false
        if (outputFramesGen != that.outputFramesGen) return false
        if (endOfInput != that.endOfInput) return false
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return if (java.lang.Double.compare(
                srcRatio,
                that.srcRatio
            ) != 0
        ) false else true
    }

    override fun hashCode(): Int {
        // A null buffer hashes to 0; each later field is folded in as 31 * result + fieldHash, and
        // Int overflow wraps silently.
        var result = if (dataIn == null) 0 else Arrays.hashCode(dataIn)
        result = 31 * result + dataInInset
        result =
            31 * result + if (dataOut == null) 0 else Arrays.hashCode(dataOut)
        result = 31 * result + dataOutInset
        result = 31 * result + LongHasher.hashLong(inputFrames)
        result = 31 * result + LongHasher.hashLong(outputFrames)
        result = 31 * result + LongHasher.hashLong(inputFramesUsed)
        result = 31 * result + LongHasher.hashLong(outputFramesGen)
        result = 31 * result + endOfInput
        result = 31 * result + DoubleHasher.hashDouble(srcRatio)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // Each decoded label comes before one field, in declaration order, and the closing
        // parenthesis is added last.
        builder.append(StringDecoder.decode(138, ""))
        builder.append(Arrays.toString(dataIn))
        builder.append(StringDecoder.decode(6, ""))
        builder.append(dataInInset)
        builder.append(StringDecoder.decode(72, ""))
        builder.append(Arrays.toString(dataOut))
        builder.append(StringDecoder.decode(39, ""))
        builder.append(dataOutInset)
        builder.append(StringDecoder.decode(-48, ""))
        builder.append(inputFrames)
        builder.append(StringDecoder.decode(148, ""))
        builder.append(outputFrames)
        builder.append(StringDecoder.decode(3, ""))
        builder.append(inputFramesUsed)
        builder.append(StringDecoder.decode(-22, ""))
        builder.append(outputFramesGen)
        builder.append(StringDecoder.decode(76, ""))
        builder.append(endOfInput)
        builder.append(StringDecoder.decode(1833, ""))
        return builder.append(srcRatio).append(')').toString()
    }
}
