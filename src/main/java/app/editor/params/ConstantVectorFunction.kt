/*
 * Wraps a fixed vector as a function that ignores its argument and always returns that vector.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Vector3D

/**
 * Always return the provided [vector].
 */
class ConstantVectorFunction(private val vector: Vector3D) : (Vector3D) -> Vector3D {
    override fun invoke(value: Vector3D): Vector3D = constantVector(value)

    fun constantVector(value: Vector3D): Vector3D { return vector }
}
