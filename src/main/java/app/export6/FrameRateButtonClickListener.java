/*
 * Binds one frame-rate option and the button that shows it to a click; onClick hands the fragment,
 * the option, that stored button and the clicked view to ExportOptionsFragment.selectMode, so the
 * button reaches the handler in addition to the view.
 */
package app.export6;

import android.view.View;
import android.widget.Button;

import com.prinovo.app.motion.persist.PersistSettings;

public final class FrameRateButtonClickListener implements View.OnClickListener {
    public final ExportOptionsFragment fragment;
    public final PersistSettings.FrameRateOption frameRate;
    public final Button button;

    public FrameRateButtonClickListener(ExportOptionsFragment fragment, PersistSettings.FrameRateOption frameRate, Button button) {
        this.fragment = fragment;
        this.frameRate = frameRate;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        ExportOptionsFragment.selectMode(fragment, frameRate, button, v);
    }
}
