package com.prinovo.app.motion.scene

import kotlin.math.sqrt

/**
 * A point, offset or scale in space. Written as "x,y,z" and read back by [toVector3DOrNull].
 */
data class Vector3D(val x: Float, val y: Float, val z: Float = 0f) {

    constructor(v: Vector2D, z: Float = 0f) : this(v.x, v.y, z)

    // Members and the same operations as top-level extensions below: callers use both.
    operator fun plus(o: Vector3D) = Vector3D(x + o.x, y + o.y, z + o.z)
    operator fun minus(o: Vector3D) = Vector3D(x - o.x, y - o.y, z - o.z)
    operator fun times(f: Float) = Vector3D(x * f, y * f, z * f)
    operator fun unaryMinus() = Vector3D(-x, -y, -z)

    val length: Float get() = sqrt(x * x + y * y + z * z)

    val xy: Vector2D get() = Vector2D(x, y)

    fun dot(o: Vector3D): Float = x * o.x + y * o.y + z * o.z
    fun cross(o: Vector3D) = Vector3D(y * o.z - z * o.y, z * o.x - x * o.z, x * o.y - y * o.x)

    override fun toString(): String = "$x,$y,$z"

    companion object {
        val ZERO = Vector3D(0f, 0f, 0f)
        val ONE = Vector3D(1f, 1f, 1f)
        /** Unit length along z, the viewing axis. */
        val UNIT = Vector3D(0f, 0f, 1f)
    }
}

operator fun Vector3D.plus(o: Vector3D) = Vector3D(x + o.x, y + o.y, z + o.z)
operator fun Vector3D.minus(o: Vector3D) = Vector3D(x - o.x, y - o.y, z - o.z)
operator fun Vector3D.times(f: Float) = Vector3D(x * f, y * f, z * f)
operator fun Vector3D.times(o: Vector3D) = Vector3D(x * o.x, y * o.y, z * o.z)
operator fun Vector3D.div(f: Float) = Vector3D(x / f, y / f, z / f)
operator fun Vector3D.unaryMinus() = Vector3D(-x, -y, -z)

@get:JvmName("vector3DLength")
val Vector3D.length: Float get() = sqrt(x * x + y * y + z * z)

/** Each component clamped between those of [min] and [max]. */
fun Vector3D.coerceIn(min: Vector3D, max: Vector3D) =
    Vector3D(x.coerceIn(min.x, max.x), y.coerceIn(min.y, max.y), z.coerceIn(min.z, max.z))

fun String.toVector3DOrNull(): Vector3D? {
    val parts = split(',').map { it.trim().toFloatOrNull() ?: return null }
    return when (parts.size) {
        3 -> Vector3D(parts[0], parts[1], parts[2])
        2 -> Vector3D(parts[0], parts[1], 0f)
        else -> null
    }
}

data class Vector4D(val x: Float, val y: Float, val z: Float, val w: Float) {
    override fun toString(): String = "$x,$y,$z,$w"
}
