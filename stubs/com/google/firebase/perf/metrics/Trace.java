// Stand-in for Firebase Performance Monitoring's Trace (see FirebasePerformance): it measures the
// time between start and stop and keeps its attributes; nothing is sent anywhere.
package com.google.firebase.perf.metrics;

import androidx.annotation.NonNull;
import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startNanos = -1L;
    private long durationNanos = -1L;

    public Trace(@NonNull String name) {
        this.name = name;
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        if (startNanos >= 0L && durationNanos < 0L) {
            durationNanos = System.nanoTime() - startNanos;
        }
    }

    public void putAttribute(@NonNull String attribute, @NonNull String value) {
        attributes.put(attribute, value);
    }
}
