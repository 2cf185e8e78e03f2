/*
 * Exposes the pivot property reference of KeyableTransform for shared use.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableTransform

internal val pivotProperty = KeyableTransform::pivot
