/*
 * Replaces a quaternion's roll with the given angle and keeps its pitch and yaw.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Quaternion

private object QuaternionRollSetter : (Quaternion, Float) -> Quaternion {
    override fun invoke(p1: Quaternion, p2: Float): Quaternion {
        return Quaternion.fromEulerAngles(p1.pitch, p1.yaw, p2)
    }
}
