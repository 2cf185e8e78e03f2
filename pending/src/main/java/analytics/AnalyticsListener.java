/*
 * Routes analytics messages from an AnalyticsBridge to one of two EventReceivers, chosen by the
 * "_o" entry of the event's params. onMessage logs each message, drops it when extras or its
 * "name" is missing, and substitutes an empty Bundle for absent params. CrashlyticsAnalytics
 * registers the listener first and sets both receivers afterwards, so early events are dropped.
 */
package analytics;

import connector.AnalyticsBridge;

import events.EventReceiver;

import android.os.Bundle;

import java.util.Locale;

import logging.AppLogger;

/**
 * A listener that sends messages to another listener depending on where the events originated from.
 */
class AnalyticsListener implements AnalyticsBridge.Listener {

    /**
     * Receives only events whose params carry "_o" equal to "clx"; all other events go to
     * fallbackListener.
     */
    private EventReceiver primaryListener;
    private EventReceiver fallbackListener;

    private static void notifyListener(
        EventReceiver listener, String name, Bundle params) {
        // A receiver that has not been set is null, so the event is dropped instead of throwing.
        if (listener == null) {
            return;
        }
        listener.onEvent(name, params);
    }

    private void dispatchToListener(String name, Bundle params) {
        // Calling equals on the constant means a missing "_o" key (null) takes the fallback path.
        EventReceiver listener =
            "clx".equals(params.getString("_o")) ? primaryListener : fallbackListener;
        notifyListener(listener, name, params);
    }

    @Override
    public void onMessage(
        int origin, Bundle extras) {
        AppLogger.getLogger()
            .v(
                String.format(
                    Locale.US,
                    "Analytics listener received message. ID: %d, Extras: %s",
                    origin,
                    extras));
        if (extras == null) {
            return;
        }
        String name = extras.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = extras.getBundle("params");
        // A message without params still dispatches, and getString in dispatchToListener never
        // sees null.
        if (params == null) {
            params = new Bundle();
        }
        dispatchToListener(name, params);
    }

    public void setPrimaryListener(EventReceiver primaryListener) {
        this.primaryListener = primaryListener;
    }

    public void setFallbackListener(EventReceiver fallbackListener) {
        this.fallbackListener = fallbackListener;
    }
}
