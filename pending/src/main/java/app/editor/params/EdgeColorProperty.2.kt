/*
 * Exposes a reference to the color property of an edge decoration.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableEdgeDecoration

internal object EdgeColorProperty {

    val colorProperty = KeyableEdgeDecoration::color
}
