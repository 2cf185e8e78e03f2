/*
 * Lets an Int be written as 2.channelCount, checked positive by ChannelCount.
 */
package app.audio

internal val Int.channelCount: ChannelCount
    get() = ChannelCount(this)
