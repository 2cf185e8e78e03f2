/*
 * Turns interleaved 8-, 16- or 24-bit PCM bytes into interleaved float samples and, when the input
 * and output rates differ, resamples them. The result is left in outputBuffer, with
 * outputFrameCount frames valid. process takes one of three paths: plain conversion when the rates
 * match, a per-chunk nearest-index pick in LINEAR mode, or a filtered path. The filtered path
 * converts into outputBuffer, appends those floats to pendingSamples, and hands them to
 * ResamplerOps.run through the shared SrcData. Frames the filtered path does not consume stay in
 * pendingSamples and bufferedFrames across calls, so chunks of one stream go through process in
 * order; reset drops them.
 */
package audio.resample

import app.media.codec.PcmEncoding
import java.nio.ByteBuffer
import resample.ResampleFilter
import resample.ResamplerOps
import resample.SrcData
import resample.Tag
import util.StringDecoder

/** Resamples and converts PCM audio between sample rates and formats. */
class PcmResampler(
    private val channelCount: Int,
    private val conversionType: ResampleMode,
) {
    /**
     * When ConversionFilters has no filter for the chosen mode, ResampleFilter.DEFAULT is used, so
     * construction never leaves this null.
     */
    private val filter: ResampleFilter = ConversionFilters.filterFor(conversionType) ?: ResampleFilter.DEFAULT
    /**
     * The resampler is created once for channelCount and keeps its state across runEngine calls
     * until reset clears it.
     */
    private val resampler: Tag = ResamplerOps.create(filter, channelCount)
    private val engine: SrcData = SrcData()
    /**
     * Interleaved float frames waiting for the filtered resampler. Only the first bufferedFrames *
     * channelCount entries are meaningful, and the array only ever grows.
     */
    private var pendingSamples: FloatArray = FloatArray(0)
    private var bufferedFrames: Int = 0

    /**
     * Interleaved float output. Only the first outputFrameCount * channelCount entries belong to
     * the last call. The array is replaced whenever it must grow, so a reference taken before a
     * later call may point to a stale array.
     */
    var outputBuffer: FloatArray = FloatArray(0)
        private set

    var outputFrameCount: Int = 0
        private set

    /** Clears internal resampler state. */
    fun reset() {
        ResamplerOps.reset(resampler)
        outputFrameCount = 0
        // The pendingSamples array is kept, but with bufferedFrames at zero its contents count as
        // empty and the next append overwrites them from the start.
        bufferedFrames = 0
    }

    /** Resamples [inputBuffer] from [inputSampleRate] to [outputSampleRate], writing to [outputBuffer]. */
    fun process(
        inputBuffer: ByteBuffer,
        inputFormat: PcmEncoding,
        inputFrameCount: Int,
        inputChannelCount: Int,
        endOfInput: Boolean,
        inputSampleRate: Int,
        outputSampleRate: Int,
    ) {
        // Equal rates skip resampling in every mode; the bytes are only converted to floats and
        // remapped to channelCount.
        if (inputSampleRate == outputSampleRate) {
            when (inputFormat) {
                PcmEncoding.PCM_8BIT -> convertPcm8(inputBuffer, inputFrameCount, inputChannelCount)
                PcmEncoding.PCM_16BIT -> convertPcm16(inputBuffer, inputFrameCount, inputChannelCount)
                PcmEncoding.PCM_24BIT -> convertPcm24(inputBuffer, inputFrameCount, inputChannelCount)
                else -> throw UnsupportedOperationException(StringDecoder.decode("", 28) + inputFormat)
            }
        } else if (conversionType == ResampleMode.LINEAR) {
            // LINEAR mode handles each chunk on its own and keeps nothing between calls.
            when (inputFormat) {
                PcmEncoding.PCM_8BIT -> resampleLinear8(inputBuffer, inputFrameCount, inputChannelCount, endOfInput, inputSampleRate, outputSampleRate)
                PcmEncoding.PCM_16BIT -> resampleLinear16(inputBuffer, inputFrameCount, inputChannelCount, endOfInput, inputSampleRate, outputSampleRate)
                PcmEncoding.PCM_24BIT -> resampleLinear24(inputBuffer, inputFrameCount, inputChannelCount, endOfInput, inputSampleRate, outputSampleRate)
                else -> throw UnsupportedOperationException(StringDecoder.decode("", 5) + inputFormat)
            }
        } else {
            // Any other mode goes through the buffered filtered path, which can carry frames over
            // to the next call.
            when (inputFormat) {
                PcmEncoding.PCM_8BIT -> resampleFiltered8(inputBuffer, inputFrameCount, inputChannelCount, endOfInput, inputSampleRate, outputSampleRate)
                PcmEncoding.PCM_16BIT -> resampleFiltered16(inputBuffer, inputFrameCount, inputChannelCount, endOfInput, inputSampleRate, outputSampleRate)
                PcmEncoding.PCM_24BIT -> resampleFiltered24(inputBuffer, inputFrameCount, inputChannelCount, endOfInput, inputSampleRate, outputSampleRate)
                else -> throw UnsupportedOperationException(StringDecoder.decode("", 75) + inputFormat)
            }
        }
    }

    /**
     * Reads the buffer by absolute index from 0, so the buffer's position is neither used nor
     * moved. One output frame is produced per input frame.
     */
    private fun convertPcm8(inputBuffer: ByteBuffer, inputFrameCount: Int, inputChannelCount: Int) {
        val outputFrameCount = inputFrameCount
        ensureOutputCapacity(outputFrameCount)
        this.outputFrameCount = outputFrameCount
        if (inputChannelCount == channelCount) {
            val total = inputFrameCount * channelCount
            var i = 0
            while (i < total) {
                // Unsigned 8-bit samples are centred on 128: byte 0 gives -1.0, byte 128 gives
                // 0.0, and byte 255 gives 127/128.
                outputBuffer[i] = ((inputBuffer[i].toInt() and 255) - 128).toFloat() / 128.0f
                i++
            }
        } else {
            var outputFrameIndex = 0
            while (outputFrameIndex < inputFrameCount) {
                var channel = 0
                while (channel < channelCount) {
                    // Output channels wrap over the input channels. Mono input to stereo output
                    // reads source channel 0 twice. Stereo input to three channels reads 0, 1, 0.
                    // When there are fewer output channels, the extra input channels are skipped.
                    val srcOffset = outputFrameIndex * inputChannelCount + channel % inputChannelCount
                    outputBuffer[outputFrameIndex * channelCount + channel] = ((inputBuffer[srcOffset].toInt() and 255) - 128).toFloat() / 128.0f
                    channel++
                }
                outputFrameIndex++
            }
        }
    }

    private fun convertPcm16(inputBuffer: ByteBuffer, inputFrameCount: Int, inputChannelCount: Int) {
        val outputFrameCount = inputFrameCount
        ensureOutputCapacity(outputFrameCount)
        this.outputFrameCount = outputFrameCount
        if (inputChannelCount == channelCount) {
            val total = inputFrameCount * channelCount
            var i = 0
            while (i < total) {
                // getShort reads in the buffer's current byte order. Dividing by 32767 maps 32767
                // to 1.0 and -32768 to slightly below -1.0.
                outputBuffer[i] = inputBuffer.getShort(i * 2).toFloat() / 32767.0f
                i++
            }
        } else {
            var outputFrameIndex = 0
            while (outputFrameIndex < inputFrameCount) {
                var channel = 0
                while (channel < channelCount) {
                    val srcOffset = (outputFrameIndex * inputChannelCount + channel % inputChannelCount) * 2
                    outputBuffer[outputFrameIndex * channelCount + channel] = inputBuffer.getShort(srcOffset).toFloat() / 32767.0f
                    channel++
                }
                outputFrameIndex++
            }
        }
    }

    private fun convertPcm24(inputBuffer: ByteBuffer, inputFrameCount: Int, inputChannelCount: Int) {
        val outputFrameCount = inputFrameCount
        ensureOutputCapacity(outputFrameCount)
        this.outputFrameCount = outputFrameCount
        if (inputChannelCount == channelCount) {
            val total = inputFrameCount * channelCount
            var i = 0
            while (i < total) {
                val srcOffset = i * 3
                // Builds a signed 24-bit value from three little-endian bytes. Only the top byte
                // is sign-extended: bytes FF FF 7F give 8388607 (1.0), and 00 00 80 give -8388608.
                val sampleInt = (inputBuffer.get(srcOffset).toInt() and 255) shl 0 or
                        ((inputBuffer.get(srcOffset + 1).toInt() and 255) shl 8) or
                        (inputBuffer.get(srcOffset + 2).toInt() shl 16)
                outputBuffer[i] = sampleInt.toFloat() / 8388607.0f
                i++
            }
        } else {
            var outputFrameIndex = 0
            while (outputFrameIndex < inputFrameCount) {
                var channel = 0
                while (channel < channelCount) {
                    val srcOffset = (outputFrameIndex * inputChannelCount + channel % inputChannelCount) * 3
                    val sampleInt = (inputBuffer.get(srcOffset).toInt() and 255) shl 0 or
                            ((inputBuffer.get(srcOffset + 1).toInt() and 255) shl 8) or
                            (inputBuffer.get(srcOffset + 2).toInt() shl 16)
                    outputBuffer[outputFrameIndex * channelCount + channel] = sampleInt.toFloat() / 8388607.0f
                    channel++
                }
                outputFrameIndex++
            }
        }
    }

    private fun resampleLinear8(
        inputBuffer: ByteBuffer,
        inputFrameCount: Int,
        inputChannelCount: Int,
        endOfInput: Boolean,
        inputSampleRateHz: Int,
        outputSampleRateHz: Int,
    ) {
        // Integer division rounds down. For example, 441 frames from 44100 Hz to 48000 Hz give 480
        // output frames, and 1 frame from 48000 Hz to 44100 Hz gives 0, so nothing is written.
        val outputFrameCount = inputFrameCount * outputSampleRateHz / inputSampleRateHz
        ensureOutputCapacity(outputFrameCount)
        this.outputFrameCount = outputFrameCount
        var outputFrameIndex = 0
        while (outputFrameIndex < outputFrameCount) {
            var channel = 0
            while (channel < channelCount) {
                // Picks the input frame by scaling the output index and rounding down; no blending
                // between neighbours is done. With 441 input and 480 output frames, output frame
                // 479 reads input frame 479 * 441 / 480 = 440. The loop never runs when
                // outputFrameCount is 0, so this division never sees zero.
                val inputFrameIndex = outputFrameIndex * inputFrameCount / outputFrameCount
                val srcOffset = inputFrameIndex * inputChannelCount + channel % inputChannelCount
                val sample = (inputBuffer[srcOffset].toInt() and 255) - 128
                outputBuffer[outputFrameIndex * channelCount + channel] = sample.toFloat() / 128.0f
                channel++
            }
            outputFrameIndex++
        }
    }

    private fun resampleLinear16(
        inputBuffer: ByteBuffer,
        inputFrameCount: Int,
        inputChannelCount: Int,
        endOfInput: Boolean,
        inputSampleRateHz: Int,
        outputSampleRateHz: Int,
    ) {
        val outputFrameCount = inputFrameCount * outputSampleRateHz / inputSampleRateHz
        ensureOutputCapacity(outputFrameCount)
        this.outputFrameCount = outputFrameCount
        var outputFrameIndex = 0
        while (outputFrameIndex < outputFrameCount) {
            var channel = 0
            while (channel < channelCount) {
                // Same index choice as the 8-bit path, with the sample offset doubled for two
                // bytes per sample.
                val inputFrameIndex = outputFrameIndex * inputFrameCount / outputFrameCount
                val srcOffset = (inputFrameIndex * inputChannelCount + channel % inputChannelCount) * 2
                val sample = inputBuffer.getShort(srcOffset)
                outputBuffer[outputFrameIndex * channelCount + channel] = sample.toFloat() / 32767.0f
                channel++
            }
            outputFrameIndex++
        }
    }

    private fun resampleLinear24(
        inputBuffer: ByteBuffer,
        inputFrameCount: Int,
        inputChannelCount: Int,
        endOfInput: Boolean,
        inputSampleRateHz: Int,
        outputSampleRateHz: Int,
    ) {
        val outputFrameCount = inputFrameCount * outputSampleRateHz / inputSampleRateHz
        ensureOutputCapacity(outputFrameCount)
        this.outputFrameCount = outputFrameCount
        var outputFrameIndex = 0
        while (outputFrameIndex < outputFrameCount) {
            var channel = 0
            while (channel < channelCount) {
                val inputFrameIndex = outputFrameIndex * inputFrameCount / outputFrameCount
                // Same index choice as the 8-bit path; the sample index is multiplied by 3 below
                // to reach its three bytes.
                val sampleIndex = inputFrameIndex * inputChannelCount + channel % inputChannelCount
                val sampleInt = (inputBuffer.get(sampleIndex * 3).toInt() and 255) shl 0 or
                        ((inputBuffer.get(sampleIndex * 3 + 1).toInt() and 255) shl 8) or
                        (inputBuffer.get(sampleIndex * 3 + 2).toInt() shl 16)
                outputBuffer[outputFrameIndex * channelCount + channel] = sampleInt.toFloat() / 8388607.0f
                channel++
            }
            outputFrameIndex++
        }
    }

    fun resampleFiltered8(
        inputBuffer: ByteBuffer,
        inputFrameCount: Int,
        inputChannelCount: Int,
        endOfInput: Boolean,
        inputSampleRate: Int,
        outputSampleRate: Int,
    ) {
        val totalFrames = bufferedFrames + inputFrameCount
        val required = totalFrames * channelCount
        // Growing copies the buffered frames into the new array, so carried-over samples survive
        // the resize.
        if (pendingSamples.size < required) pendingSamples = pendingSamples.copyInto(FloatArray(required))
        // outputBuffer serves as scratch here: the converted chunk is copied into pendingSamples
        // before runEngine overwrites outputBuffer with resampled data.
        convertPcm8(inputBuffer, inputFrameCount, inputChannelCount)
        // Appends the chunk right after the frames still buffered from earlier calls.
        outputBuffer.copyInto(pendingSamples, bufferedFrames * channelCount, 0, inputFrameCount * channelCount)
        bufferedFrames += inputFrameCount
        runEngine(endOfInput, inputSampleRate, outputSampleRate)
    }

    fun resampleFiltered16(
        inputBuffer: ByteBuffer,
        inputFrameCount: Int,
        inputChannelCount: Int,
        endOfInput: Boolean,
        inputSampleRate: Int,
        outputSampleRate: Int,
    ) {
        val totalFrames = bufferedFrames + inputFrameCount
        val required = totalFrames * channelCount
        // Same growth rule as the 8-bit path, keeping the frames already buffered.
        if (pendingSamples.size < required) pendingSamples = pendingSamples.copyInto(FloatArray(required))
        convertPcm16(inputBuffer, inputFrameCount, inputChannelCount)
        outputBuffer.copyInto(pendingSamples, bufferedFrames * channelCount, 0, inputFrameCount * channelCount)
        bufferedFrames += inputFrameCount
        runEngine(endOfInput, inputSampleRate, outputSampleRate)
    }

    fun resampleFiltered24(
        inputBuffer: ByteBuffer,
        inputFrameCount: Int,
        inputChannelCount: Int,
        endOfInput: Boolean,
        inputSampleRate: Int,
        outputSampleRate: Int,
    ) {
        val totalFrames = bufferedFrames + inputFrameCount
        val required = totalFrames * channelCount
        // Same growth rule as the 8-bit path, keeping the frames already buffered.
        if (pendingSamples.size < required) pendingSamples = pendingSamples.copyInto(FloatArray(required))
        convertPcm24(inputBuffer, inputFrameCount, inputChannelCount)
        outputBuffer.copyInto(pendingSamples, bufferedFrames * channelCount, 0, inputFrameCount * channelCount)
        bufferedFrames += inputFrameCount
        runEngine(endOfInput, inputSampleRate, outputSampleRate)
    }

    private fun runEngine(endOfInput: Boolean, inputSampleRateHz: Int, outputSampleRateHz: Int) {
        val ratio = outputSampleRateHz.toDouble() / inputSampleRateHz.toDouble()
        // Sizes the output for the worst case. For example, 100 buffered frames at 44100 to 48000
        // Hz give a ratio of about 1.088 and ceil(108.84) = 109 frames.
        val maxOutputFrames = Math.ceil(bufferedFrames * ratio).toInt()
        // A new array is only allocated when growing, and its old contents are dropped; the input
        // chunk was already saved in pendingSamples.
        if (outputBuffer.size < maxOutputFrames * channelCount) outputBuffer = FloatArray(maxOutputFrames * channelCount)
        engine.dataIn = pendingSamples
        engine.inputFrames = bufferedFrames
        engine.dataOut = outputBuffer
        // Offers the whole current array as output space, which may exceed maxOutputFrames when an
        // earlier call made it larger.
        engine.outputFrames = outputBuffer.size / channelCount
        engine.srcRatio = ratio
        engine.endOfInput = if (endOfInput) 1 else 0
        // The counters are cleared before each run, so after the call they hold only this run's
        // results.
        engine.outputFramesGen = 0L
        engine.inputFramesUsed = 0L

        ResamplerOps.run(resampler, engine)

        val used = engine.inputFramesUsed.toInt()
        // When every buffered frame was consumed, the buffer is emptied. When none were, the
        // branches below are skipped and the same frames are offered again on the next call.
        if (used >= bufferedFrames) {
            bufferedFrames = 0
        } else if (used > 0) {
            // Move the frames the engine did not consume to the front of the pending buffer.
            val srcOffset = used * channelCount
            val remaining = bufferedFrames - used
            // Copies within the same array toward index 0. For example, with 2 channels, 10
            // buffered frames and 7 used, samples 14 to 19 move to 0 to 5, and 3 frames stay
            // buffered.
            pendingSamples.copyInto(pendingSamples, 0, srcOffset, srcOffset + remaining * channelCount)
            bufferedFrames -= used
        }
        // The caller sees only the frames the engine reported as generated, which can be fewer
        // than the capacity offered.
        outputFrameCount = engine.outputFramesGen.toInt()
    }

    /**
     * Grows outputBuffer to hold requiredOutputFrames * channelCount floats and never shrinks it.
     * A grown array starts zeroed, with earlier output dropped.
     */
    private fun ensureOutputCapacity(requiredOutputFrames: Int) {
        val needed = requiredOutputFrames * channelCount
        if (outputBuffer.size < needed) {
            outputBuffer = FloatArray(needed)
        }
    }
}
