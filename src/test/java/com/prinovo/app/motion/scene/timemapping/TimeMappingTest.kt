package com.prinovo.app.motion.scene.timemapping

import app.time.Duration2
import app.time.Instant2
import app.timeline.compositionToSourceTime
import app.timeline.sourceToItemTime
import com.prinovo.app.motion.scene.KeyableFloat
import com.prinovo.app.motion.scene.Keyframe
import org.junit.Assert.assertEquals
import org.junit.Test
import playback.PlaybackSpeed

class TimeMappingTest {

    private fun s(seconds: Double) = Instant2.fromSeconds<Any>(seconds)

    @Test
    fun speedKeyframesIntegrateToSourceTimeAndBack() {
        // Speed ramps linearly from 1x to 3x over a 2 s item: the source covered is the area under
        // the ramp, 2 s × (1 + 3) / 2 = 4 s; after the first second (speed 1 → 2) it is 1.5 s.
        val ramp = KeyableFloat(keyed = true, keyframes = listOf(Keyframe(0f, 1f), Keyframe(1f, 3f)))
        val speed = ramp.toTimeMapping(0L, Duration2.fromNanos<Any>(2_000_000_000L)).speedFunction

        // The item starts at 10 s in the composition and at 0.5 s in its source.
        assertEquals(4.5, s(12.0).compositionToSourceTime(s(10.0), s(0.5), speed).toSeconds(), 1e-3)
        assertEquals(2.0, s(11.0).compositionToSourceTime(s(10.0), s(0.5), speed).toSeconds(), 1e-3)
        // Going back from source to item time inverts the integral.
        assertEquals(1.0, s(2.0).sourceToItemTime(s(0.5), speed).toSeconds(), 1e-3)
    }

    @Test
    fun constantSpeedScalesTime() {
        val speed = PlaybackSpeed.of(2.0)
        assertEquals(3.5, s(11.5).compositionToSourceTime(s(10.0), s(0.5), speed).toSeconds(), 1e-9)
        assertEquals(0.75, s(2.0).sourceToItemTime(s(0.5), speed).toSeconds(), 1e-9)
    }
}
