/*
 * Routes each touch event to ElementActionBarFragment.handleTouch for the captured fragment. It
 * returns that boolean unchanged, and the boolean tells Android whether the touch was consumed.
 */
package app.editor.params;

import android.view.MotionEvent;
import android.view.View;

public final class ActionBarTouchListener implements View.OnTouchListener {
    public final ElementActionBarFragment owner;

    public ActionBarTouchListener(ElementActionBarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return ElementActionBarFragment.handleTouch(this.owner, view, event);
    }
}
