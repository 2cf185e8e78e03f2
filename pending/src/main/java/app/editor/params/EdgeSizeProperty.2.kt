/*
 * Exposes a reference to the size property of an edge decoration.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableEdgeDecoration

internal object EdgeSizeProperty {

    val sizeProperty = KeyableEdgeDecoration::size
}
