/*
 * Handles touch events for a BoundedDrawable target, with attach and detach hooks.
 */
package imageview;

import android.view.MotionEvent;

public interface TouchHandler {
    void setTarget(BoundedDrawable target);
    boolean onTouchEvent(MotionEvent event);
    BoundedDrawable getTarget();
    void attach();
    void detach();
}
