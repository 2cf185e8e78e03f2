/*
 * Holds download and token counts, their delayed counts, and one timestamp.
 */
package util

data class CreatorProgramCounters(
    val downloadCount: Long,
    val downloadDelayedCount: Long,
    val tokenCount: Long,
    val tokenDelayedCount: Long,
    val delayedCountTimestamp: Long
)
