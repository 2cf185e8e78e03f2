package analytics;

import app.export2.EventListener;
import android.os.Bundle;

import connector.AnalyticsBridge;

import deferred.Deferred;
import deferred.ValueProvider;

import events.ConnectorEventLogger;
import events.DefaultEventLogger;

import events.EventRelay;
import events.TimedEventSender;

import eventsource.EventHandler;
import eventsource.EventSource;
import eventsource.InactiveEventSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.AppLogger;

/**
 * Keeps track of one or more loggers and passes messages to them.
 *
 * <p>When the AnalyticsConnector becomes available, Crashlytics will connect to
 * Firebase Analytics and forward all logs after that point to Firebase Analytics.
 */
public class CrashlyticsAnalytics {

    private final Deferred<AnalyticsBridge> connectorProvider;
    private final List<EventHandler> pendingListeners;
    /**
     * Both fields are volatile because they are replaced under the lock in onConnectorAvailable
     * but read without it, as in forwardToSender.
     */
    private volatile EventSource listener;
    private volatile EventListener eventSink;

    public CrashlyticsAnalytics(Deferred<AnalyticsBridge> deferredAnalytics) {
        this(deferredAnalytics, new InactiveEventSource(), new DefaultEventLogger());
    }

    public CrashlyticsAnalytics(
        Deferred<AnalyticsBridge> deferredAnalytics,
        EventSource listener,
        EventListener eventSink) {
        connectorProvider = deferredAnalytics;
        this.listener = listener;
        pendingListeners = new ArrayList<>();
        this.eventSink = eventSink;
        // Called last so every field, including pendingListeners, is set before the ready callback
        // can run.
        registerListener();
    }

    private void handleEvent(
        EventHandler event) {
        // Holding the lock shared with the switch in onConnectorAvailable means a handler is
        // either queued before the switch and replayed, or registered with the new event source
        // afterwards.
        synchronized (this) {
            if (listener instanceof InactiveEventSource) {
                // No connector yet: keep the handler so it can be registered once one is available.
                pendingListeners.add(event);
            }

            // In both cases the handler is also registered with whichever source is current.
            listener.register(event);
        }
    }

    /**
     * Asks the connector provider to notify this class when an AnalyticsConnector becomes available.
     */
    private void registerListener() {
        connectorProvider.whenAvailable(new ConnectorReadyHandler(this));
    }

    /**
     * Tries to register an analytics listener with the connector, first under the "clx" origin
     * and then under the "crash" origin.
     *
     * @param connector to register listener with
     * @param listener  to register
     * @return the registration, or {@code null} if the listener could not be registered under
     * either origin.
     */
    private static AnalyticsBridge.Registration registerAnalyticsListener(
        AnalyticsBridge connector, AnalyticsListener listener) {
        AnalyticsBridge.Registration cancelRegistration =
            connector.register("clx", listener);
        // The "crash" origin is tried only when registering under "clx" returns null.
        if (cancelRegistration == null) {
            AppLogger.getLogger()
                .d("Could not register AnalyticsConnectorListener with Crashlytics origin.");
            cancelRegistration =
                connector.register("crash", listener);
            if (cancelRegistration != null) {
                AppLogger.getLogger()
                    .w(
                        "A new version of the Google Analytics for Firebase SDK is now available. "
                            + "For improved performance and compatibility with Crashlytics, "
                            + "please update to the latest version.");
            }
        }
        return cancelRegistration;
    }

    /**
     * Called when the AnalyticsConnector becomes available.
     */
    public static void connectorReady(
        CrashlyticsAnalytics instance, ValueProvider connectorProvider) {
        instance.onConnectorAvailable(connectorProvider);
    }

    /**
     * Registers the listener with the now available connector and switches to the connected
     * event source and logger.
     */
    private void onConnectorAvailable(
        ValueProvider connectorProvider) {
        // Analytics connector is now available.
        AppLogger.getLogger().d("AnalyticsConnector now available.");
        AnalyticsBridge connector =
            (AnalyticsBridge) connectorProvider.get();
        // Registers a Firebase Analytics listener for Crashlytics.
        ConnectorEventLogger firebaseAnalytics = new ConnectorEventLogger(connector);
        AnalyticsListener listener = new AnalyticsListener();
        AnalyticsBridge.Registration registration =
            registerAnalyticsListener(connector, listener);
        if (registration != null) {
            AppLogger.getLogger().d("Registered Firebase Analytics listener.");
            // The relay becomes the event source, and the timed sender, given a 500 ms limit,
            // becomes the logger.
            EventRelay eventDeferral = new EventRelay();

            // Sender that forwards logged events to the connector.
            TimedEventSender limitedTimeSender =
                new TimedEventSender(
                    firebaseAnalytics,
                    500,
                    TimeUnit.MILLISECONDS);
            // The swap is done under the lock so that no handler queued by handleEvent can be
            // missed between replaying the queue and replacing the source.
            synchronized (this) {
                // Register the handlers that were queued before the connector was available.
                for (EventHandler event : pendingListeners) {
                    eventDeferral.register(event);
                }

                // Events from the "clx" origin go to the timed sender; all others go to the
                // relay's handlers.
                listener.setFallbackListener(eventDeferral);
                listener.setPrimaryListener(limitedTimeSender);
                // From here on, handleEvent no longer queues, because the source is no longer an
                // InactiveEventSource.
                this.listener = eventDeferral;
                this.eventSink = limitedTimeSender;
            }
        } else {
            // On failure the instance keeps its initial source and logger, and handlers keep being
            // queued.
            AppLogger.getLogger()
                .w(
                    "Could not register Firebase Analytics listener; "
                        + "a listener is already registered.");
        }
    }

    /**
     * Logs an event with the current event logger.
     */
    private void forwardToSender(String name, Bundle bundle) {
        // No lock is needed; the volatile read yields whichever logger was last installed.
        eventSink.logEvent(name, bundle);
    }

    /**
     * Logs an event with the current event logger of the given instance.
     */
    public static void forwardEvent(
        CrashlyticsAnalytics instance, String name, Bundle params) {
        instance.forwardToSender(name, params);
    }

    /**
     * Registers the handler with the current event source of the given instance.
     */
    public static void dispatchEvent(CrashlyticsAnalytics instance, EventHandler event) {
        instance.handleEvent(event);
    }

    /**
     * Returns an event source backed by this instance.
     */
    public EventSource createListener() {
        // Returns a new wrapper on each call; all wrappers share this instance's state.
        return new ConnectorEventListener(this);
    }

    /**
     * Returns an event logger backed by this instance.
     */
    public EventListener createSender() {
        return new AnalyticsMessageAdapter(this);
    }
}
