/*
 * Function value that reads the y component of a Vector3D as a Float.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Vector3D

internal val vector3DYGetter: (Vector3D) -> Float = { it.y }
