/*
 * Reads a quaternion's pitch and narrows it to Float, as a one-argument function.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Quaternion

private object QuaternionPitchGetter : Function1<Quaternion, Float> {
    override fun invoke(p1: Quaternion): Float {
        return p1.pitch.toFloat()
    }
}
