/*
 * Function object that takes a vector and a new z and yields a copy with only z changed.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Vector3D

internal object Vector3DZSetter : (Vector3D, Float) -> Vector3D {
  override fun invoke(vector: Vector3D, z: Float): Vector3D {
    return vector.copy(z = z)
  }
}
