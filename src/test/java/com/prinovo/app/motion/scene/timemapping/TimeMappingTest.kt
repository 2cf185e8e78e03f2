package com.prinovo.app.motion.scene.timemapping

import app.time.Duration2
import app.time.Instant2
import com.prinovo.app.motion.scene.KeyableFloat
import com.prinovo.app.motion.scene.Keyframe
import org.junit.Assert.assertEquals
import org.junit.Test
import playback.PlaybackSpeed
import playback.invMultiply
import playback.multiplyAsDouble

class TimeMappingTest {

    @Test
    fun speedKeyframesIntegrateToSourceTimeAndBack() {
        // Speed ramps linearly from 1x to 3x over a 2 s item: the source covered is the area under
        // the ramp, 2 s × (1 + 3) / 2 = 4 s; after the first second (speed 1 → 2) it is 1.5 s.
        val ramp = KeyableFloat(keyed = true, keyframes = listOf(Keyframe(0f, 1f), Keyframe(1f, 3f)))
        val speed = ramp.toTimeMapping(0L, Duration2.fromNanos<Any>(2_000_000_000L)).speedFunction

        assertEquals(4_000_000_000.0, speed.invMultiply(Instant2.fromSeconds<Any>(2.0)).toDouble(), 1e6)
        assertEquals(1_500_000_000.0, speed.invMultiply(Instant2.fromSeconds<Any>(1.0)).toDouble(), 1e6)
        // Going back from source to item time inverts the integral.
        assertEquals(1.0, speed.multiplyAsDouble(Instant2.fromNanos<Any>(1_500_000_000L)).toSeconds(), 1e-3)
    }

    @Test
    fun constantSpeedScalesTime() {
        val speed = PlaybackSpeed.of(2.0)
        assertEquals(3_000_000_000L, speed.invMultiply(Instant2.fromSeconds<Any>(1.5)))
        assertEquals(0.75, speed.multiplyAsDouble(Instant2.fromSeconds<Any>(1.5)).toSeconds(), 1e-9)
    }
}
