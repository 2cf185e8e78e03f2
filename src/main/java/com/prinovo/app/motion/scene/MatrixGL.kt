package com.prinovo.app.motion.scene

import android.graphics.Matrix

/** This 2D (3x3) matrix as a column-major GL mat4 that leaves z alone. */
fun Matrix.toGLMat4(): FloatArray {
    val v = FloatArray(9).also { getValues(it) }
    return floatArrayOf(
        v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y], 0f, v[Matrix.MPERSP_0],
        v[Matrix.MSKEW_X], v[Matrix.MSCALE_Y], 0f, v[Matrix.MPERSP_1],
        0f, 0f, 1f, 0f,
        v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y], 0f, v[Matrix.MPERSP_2],
    )
}

/** This quaternion's rotation as a column-major GL mat4. */
fun Quaternion.toMat4(): FloatArray {
    val xx = x * x; val yy = y * y; val zz = z * z
    val xy = x * y; val xz = x * z; val yz = y * z
    val wx = w * x; val wy = w * y; val wz = w * z
    return floatArrayOf(
        1f - 2f * (yy + zz), 2f * (xy + wz), 2f * (xz - wy), 0f,
        2f * (xy - wz), 1f - 2f * (xx + zz), 2f * (yz + wx), 0f,
        2f * (xz + wy), 2f * (yz - wx), 1f - 2f * (xx + yy), 0f,
        0f, 0f, 0f, 1f,
    )
}

/** [v] with y pointing the other way (scene y grows downwards, GL y upwards). */
fun invertY(v: Vector2D): Vector2D = Vector2D(v.x, -v.y)

/**
 * The transform as a 2D matrix from the layer's own space into its parent's: around the pivot,
 * scaled, turned, moved (as [transformPoint]).
 */
val Transform.matrix: Matrix
    get() = Matrix().apply {
        setTranslate(-pivot.x, -pivot.y)
        postScale(scale.x, scale.y)
        postRotate(rotation)
        postTranslate(location.x, location.y)
    }
