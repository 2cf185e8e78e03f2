/*
 * Returns a copy of a 3D vector with x replaced by the given float and y and z kept.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Vector3D

private object Vector3DXSetter : Function2<Vector3D, Float, Vector3D> {
    override fun invoke(p1: Vector3D, p2: Float): Vector3D {
        return p1.copy(
            x = p2
        )
    }
}
