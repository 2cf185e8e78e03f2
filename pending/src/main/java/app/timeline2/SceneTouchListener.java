/*
 * Touch listener bound to one scene element and its thumbnail holder. Each touch event is passed
 * with the adapter, holder, element and view to SceneElementAdapter.onThumbnailTouch.
 */
package app.timeline2;

import android.view.MotionEvent;
import android.view.View;

import com.prinovo.app.motion.scene.SceneElement;

public final class SceneTouchListener implements View.OnTouchListener {
    public final SceneElementAdapter adapter;
    public final TimelineThumbnailViewHolder viewHolder;
    public final SceneElement sceneElement;

    public SceneTouchListener(SceneElementAdapter sceneElementAdapter, TimelineThumbnailViewHolder timelineThumbnailViewHolder, SceneElement sceneElement) {
        this.adapter = sceneElementAdapter;
        this.viewHolder = timelineThumbnailViewHolder;
        this.sceneElement = sceneElement;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return SceneElementAdapter.onThumbnailTouch(this.adapter, this.viewHolder, this.sceneElement, view, motionEvent);
    }
}
