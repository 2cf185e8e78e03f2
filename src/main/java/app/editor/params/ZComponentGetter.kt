/*
 * Reads the z component of a Vector3D; invoke forwards to getZ so the object can be passed as a
 * (Vector3D) -> Float.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Vector3D

object ZComponentGetter : (Vector3D) -> Float {
    fun getZ(d: Vector3D) = d.z
    override fun invoke(p1: Vector3D): Float = getZ(p1)
}
