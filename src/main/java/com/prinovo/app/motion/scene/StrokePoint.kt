package com.prinovo.app.motion.scene

/**
 * A single stroke sample point for drawing tools.
 * @param location: 2D position
 * @param pressure: Pressure at this point
 */
data class StrokePoint(
    val location: Vector2D,
    val pressure: Float
)
