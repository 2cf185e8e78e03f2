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
