/*
 * Reads a quaternion's yaw as a Float and yields null when PropValsNullException is thrown.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.PropValsNullException
import com.prinovo.app.motion.scene.Quaternion

private val YawExtractor: (Quaternion) -> Float? = {
    try {
        it.yaw.toFloat()
    } catch (e: PropValsNullException) {
        null
    }
}
