/*
 * Dialog button listener that passes the SpeedKeyframeFragment captured at construction, the
 * dialog and the pressed-button code to SpeedKeyframeFragment.onResetConfirmed.
 */
package app.editor.params;

import android.content.DialogInterface;

public final class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final SpeedKeyframeFragment speedKeyframeFragment;

    public ResetConfirmListener(SpeedKeyframeFragment speedKeyframeFragment) {
        this.speedKeyframeFragment = speedKeyframeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SpeedKeyframeFragment.onResetConfirmed(this.speedKeyframeFragment, dialogInterface, which);
    }
}
