/*
 * Lifecycle observer that forwards each state change, with its owner and event, to
 * CategoryClickListener.onLifecycleEvent for the stored listener. It receives events only after
 * being added to a Lifecycle.
 */
package navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class CategoryLifecycleCallback implements LifecycleEventObserver {
    public final CategoryClickListener listener;

    public CategoryLifecycleCallback(CategoryClickListener categoryClickListener) {
        this.listener = categoryClickListener;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        CategoryClickListener.onLifecycleEvent(this.listener, owner, event);
    }
}
