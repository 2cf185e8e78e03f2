/*
 * Holds a Drawable with its sampling flag and data source, compared by value.
 */
package fetch

import android.graphics.drawable.Drawable
import app.canvas.Hashing
import image.CardComponents

/** The result of executing an image request as a [Drawable]. */
public class DrawableResult(
    public val drawable: Drawable,
    public val isSampled: Boolean,
    public val dataSource: CardComponents,
) : AudioMath() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableResult &&
            this.drawable == other.drawable &&
            this.isSampled == other.isSampled &&
            this.dataSource == other.dataSource
    }

    /**
     * Combines the same three fields that equals compares, as (drawable hash × 31 + isSampled
     * hash) × 31 + dataSource hash, so equal results hash alike.
     */
    override fun hashCode() =
        (drawable.hashCode() * 31 +
            Hashing.hash(isSampled)) * 31 +
            dataSource.hashCode()
}
