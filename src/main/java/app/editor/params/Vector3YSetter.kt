/*
 * Returns a copy of the Vector3D with y replaced and the other components unchanged.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Vector3D

private object Vector3YSetter : (Vector3D, Float) -> Vector3D {
    override fun invoke(p1: Vector3D, p2: Float): Vector3D = p1.copy(y = p2)
}
