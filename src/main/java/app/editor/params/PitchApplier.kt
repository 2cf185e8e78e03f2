package app.editor.params

import com.prinovo.app.motion.scene.Quaternion

internal object PitchApplier : Function2<Quaternion, Float, Quaternion> {
    // Keeps pitch and roll of the rotation and replaces its yaw.
    fun applyPitch(rotation: Quaternion, yaw: Float): Quaternion {
        return Quaternion.fromEulerAngles(rotation.pitch, yaw.toDouble(), rotation.roll)
    }

    override fun invoke(rotation: Quaternion, yaw: Float): Quaternion {
        return applyPitch(rotation, yaw)
    }
}
