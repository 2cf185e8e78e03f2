/*
 * Moves a point by a captured offset vector and returns a new Vector2D; invoke delegates to
 * addOffset.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPreviewTouch29IOException
import com.prinovo.app.motion.scene.Vector2D
import kotlin.jvm.internal.Lambda

// Moves a point by the captured offset.
internal class OffsetAddLambda(val o: Vector2D) : Lambda<Vector2D?>(1), Function1<Vector2D, Vector2D?> {
    fun addOffset(p: Vector2D): Vector2D? = try {
        val offset = if (Integer.parseInt("0") != 0) null else o
        // Adds component by component: p=(3,4) and o=(1,-2) give (4,2).
        Vector2D(p.x + offset!!.x, p.y + offset.y)
    } catch (e: EditPointsFragmentOnPreviewTouch29IOException) { null }

    /**
     * Returns null only when the named exception type is thrown.
     */
    override fun invoke(p: Vector2D): Vector2D? = try { addOffset(p) } catch (e: EditPointsFragmentOnPreviewTouch29IOException) { null }
}
