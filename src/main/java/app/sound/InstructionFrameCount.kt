/*
 * Pairs an instruction's frame count with its left and right padding counts.
 */
package app.sound

import app.audio.AudioFrameCount

internal data class InstructionFrameCount(
    val leftPaddingFrames: AudioFrameCount,
    val instructionFrames: AudioFrameCount,
    val rightPaddingFrames: AudioFrameCount,
)
