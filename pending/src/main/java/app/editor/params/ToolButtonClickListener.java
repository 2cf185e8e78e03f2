/*
 * Handles a click on one drawing-tool button. It forwards the toolbar fragment, the tool the
 * button stands for, a map and the button itself to DrawingToolbarFragment.onToolButtonClick, then
 * the clicked view.
 */
package app.editor.params;

import android.view.View;
import android.widget.ImageButton;

import com.prinovo.app.motion.scene.DrawingTool;

import java.util.Map;

public final class ToolButtonClickListener implements View.OnClickListener {

    public final DrawingToolbarFragment fragment;

    public final DrawingTool tool;

    /**
     * Raw Map passed through unchanged. Its key and value types are fixed only by how
     * onToolButtonClick uses it.
     */
    public final Map map;

    /**
     * The tool's own button, which may differ from the view passed to onClick.
     */
    public final ImageButton button;

    public ToolButtonClickListener(DrawingToolbarFragment drawingToolbarFragment, DrawingTool drawingTool, Map map2, ImageButton imageButton) {
        this.fragment = drawingToolbarFragment;
        this.tool = drawingTool;
        this.map = map2;
        this.button = imageButton;
    }

    @Override
    public final void onClick(View view) {
        DrawingToolbarFragment.onToolButtonClick(this.fragment, this.tool, this.map, this.button, view);
    }
}
