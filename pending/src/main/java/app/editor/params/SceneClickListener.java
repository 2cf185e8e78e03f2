/*
 * Forwards clicks to CameraBindingHelper.onSceneClick with the helper, the Scene and two ints
 * captured at construction, followed by the clicked view.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.Scene;

public final class SceneClickListener
implements View.OnClickListener {
    public final CameraBindingHelper helper;
    public final Scene scene;
    public final int firstIndex;
    /**
     * Passed after firstIndex, so the two keep their constructor order in the call.
     */
    public final int secondIndex;

    public SceneClickListener(CameraBindingHelper cameraBindingHelper, Scene scene, int firstIndex, int secondIndex) {
        this.helper = cameraBindingHelper;
        this.scene = scene;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public final void onClick(View view) {
        CameraBindingHelper.onSceneClick(this.helper, this.scene, this.firstIndex, this.secondIndex, view);
    }
}
