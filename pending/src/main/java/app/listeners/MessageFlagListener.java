/*
 * Feature-gate callback that pairs a fixed message with each checked result and passes both to
 * FacebookException.XF.
 */
package app.listeners;

import com.facebook.FacebookException;

public final class MessageFlagListener implements features.FeatureGate.Callback {
    public final String message;

    public MessageFlagListener(String message) {
        this.message = message;
    }

    @Override
    public final void onChecked(boolean enabled) {
        FacebookException.XF(this.message, enabled);
    }
}
