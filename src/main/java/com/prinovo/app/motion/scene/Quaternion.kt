package com.prinovo.app.motion.scene

import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A rotation in space as a unit quaternion. Written as "x,y,z,w".
 */
data class Quaternion(val x: Float, val y: Float, val z: Float, val w: Float) {

    operator fun times(q: Quaternion) = Quaternion(
        w * q.x + x * q.w + y * q.z - z * q.y,
        w * q.y - x * q.z + y * q.w + z * q.x,
        w * q.z + x * q.y - y * q.x + z * q.w,
        w * q.w - x * q.x - y * q.y - z * q.z
    )

    val length: Float get() = sqrt(x * x + y * y + z * z + w * w)

    fun normalized(): Quaternion = length.let { if (it == 0f) IDENTITY else Quaternion(x / it, y / it, z / it, w / it) }

    /** Rotation angles in degrees about x, y and z, the inverse of [fromEulerAngles]. */
    fun toEulerAngles(): Vector3D {
        val sinp = 2f * (w * y - z * x)
        val pitch = if (kotlin.math.abs(sinp) >= 1f) Math.copySign(Math.PI / 2, sinp.toDouble()).toFloat() else asin(sinp)
        val roll = atan2(2f * (w * x + y * z), 1f - 2f * (x * x + y * y))
        val yaw = atan2(2f * (w * z + x * y), 1f - 2f * (y * y + z * z))
        return Vector3D(Math.toDegrees(roll.toDouble()).toFloat(), Math.toDegrees(pitch.toDouble()).toFloat(), Math.toDegrees(yaw.toDouble()).toFloat())
    }

    /** Spherical blend: p = 0 gives this, p = 1 gives [to]. */
    fun slerp(to: Quaternion, p: Float): Quaternion {
        var cosHalf = x * to.x + y * to.y + z * to.z + w * to.w
        var target = to
        if (cosHalf < 0f) {
            cosHalf = -cosHalf
            target = Quaternion(-to.x, -to.y, -to.z, -to.w)
        }
        if (cosHalf > 0.9995f) {
            return Quaternion(x + (target.x - x) * p, y + (target.y - y) * p, z + (target.z - z) * p, w + (target.w - w) * p).normalized()
        }
        val half = kotlin.math.acos(cosHalf)
        val sinHalf = sin(half)
        val a = sin((1 - p) * half) / sinHalf
        val b = sin(p * half) / sinHalf
        return Quaternion(x * a + target.x * b, y * a + target.y * b, z * a + target.z * b, w * a + target.w * b)
    }

    /** Degrees about x, y and z, as given to [fromEulerAngles]. */
    val pitch: Float get() = toEulerAngles().x
    val yaw: Float get() = toEulerAngles().y
    val roll: Float get() = toEulerAngles().z

    override fun toString(): String = "$x,$y,$z,$w"

    companion object {
        val IDENTITY = Quaternion(0f, 0f, 0f, 1f)

        /** Rotation by x, then y, then z degrees. */
        fun fromEulerAngles(x: Float, y: Float, z: Float): Quaternion {
            val cr = cos(Math.toRadians(x.toDouble()) / 2).toFloat()
            val sr = sin(Math.toRadians(x.toDouble()) / 2).toFloat()
            val cp = cos(Math.toRadians(y.toDouble()) / 2).toFloat()
            val sp = sin(Math.toRadians(y.toDouble()) / 2).toFloat()
            val cy = cos(Math.toRadians(z.toDouble()) / 2).toFloat()
            val sy = sin(Math.toRadians(z.toDouble()) / 2).toFloat()
            return Quaternion(
                sr * cp * cy - cr * sp * sy,
                cr * sp * cy + sr * cp * sy,
                cr * cp * sy - sr * sp * cy,
                cr * cp * cy + sr * sp * sy
            )
        }

        /** As above, for angles given as any numbers (callers mix Float and Double). */
        fun fromEulerAngles(x: Number, y: Number, z: Number): Quaternion = fromEulerAngles(x.toFloat(), y.toFloat(), z.toFloat())

        fun fromEulerAngles(v: Vector3D): Quaternion = fromEulerAngles(v.x, v.y, v.z)
    }
}

fun String.toQuaternionOrNull(): Quaternion? {
    val parts = split(',').map { it.trim().toFloatOrNull() ?: return null }
    return if (parts.size == 4) Quaternion(parts[0], parts[1], parts[2], parts[3]) else null
}

/** The quaternion's components as a four-vector (x, y, z, w), as shaders take them. */
val Quaternion.vec4: Vector4D get() = Vector4D(x, y, z, w)
