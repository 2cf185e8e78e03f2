package app.editor.params;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stateless touch listener that returns EasingCurveFragment.handleTouch's result. Returning true
 * consumes the touch event.
 */
public final class ViewTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return EasingCurveFragment.handleTouch(view, motionEvent);
    }
}
