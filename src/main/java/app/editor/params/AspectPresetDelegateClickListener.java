package app.editor.params;

import android.view.View;
import com.prinovo.app.motion.activities.main.ImageButtonDelegates;
import java.util.List;

/**
 * An aspect preset's delegate view. It doesn't apply the preset: the panel's handler for it
 * (onAspectOptionClick) joins the ratio's two numbers with a hidden separator and splits them on it
 * again, which, with the separator read as empty, gives the scene a negative height that the preview
 * refuses and so ends the editor.
 */
public final class AspectPresetDelegateClickListener implements View.OnClickListener {
    public final ProjectSettings owner;
    public final ImageButtonDelegates option;
    public final List<ImageButtonDelegates> options;

    public AspectPresetDelegateClickListener(ProjectSettings projectSettings, ImageButtonDelegates option, List<ImageButtonDelegates> options) {
        this.owner = projectSettings;
        this.option = option;
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
    }
}
