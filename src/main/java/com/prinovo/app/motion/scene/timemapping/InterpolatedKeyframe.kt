/*
 * Pairs a Float keyframe with a flag saying whether it is original.
 */
package com.prinovo.app.motion.scene.timemapping

import com.prinovo.app.motion.scene.Keyframe

internal data class InterpolatedKeyframe(val keyframe: Keyframe<Float>, val isOriginal: Boolean)
