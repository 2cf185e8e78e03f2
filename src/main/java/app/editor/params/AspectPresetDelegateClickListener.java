package app.editor.params;

import android.view.View;
import com.prinovo.app.motion.activities.main.ImageButtonDelegates;
import java.util.List;

/** An aspect preset's delegate view: makes it the only active preset and applies it. */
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
        ProjectSettings.onAspectOptionClick(this.owner, this.option, this.options, view);
    }
}
