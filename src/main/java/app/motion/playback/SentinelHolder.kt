package app.motion.playback

/** Placeholder meaning that no value has been collected yet. */
internal class SentinelHolder
