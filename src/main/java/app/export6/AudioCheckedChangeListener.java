/*
 * Forwards a compound button's checked-state changes, with the button and new state, to
 * ExportOptionsFragment.onAudioSwitchChanged for the fragment captured at construction.
 */
package app.export6;

import android.widget.CompoundButton;

public final class AudioCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ExportOptionsFragment fragment;

    public AudioCheckedChangeListener(ExportOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ExportOptionsFragment.onAudioSwitchChanged(fragment, buttonView, isChecked);
    }
}
