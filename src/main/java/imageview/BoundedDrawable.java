/*
 * Pairs a Drawable with its bounding Rect, as TouchHandler targets need.
 */
package imageview;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public interface BoundedDrawable {
    Rect getBounds();
    Drawable getDrawable();
}
