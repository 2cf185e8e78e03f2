package geometry

/** A picture's stored size and the clockwise rotation, in degrees, at which it is shown. */
data class Dimensions(val size: Resolution, val rotation: Int)
