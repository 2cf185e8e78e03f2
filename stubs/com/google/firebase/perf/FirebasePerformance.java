// Stand-in for Firebase Performance Monitoring. The served firebase-perf needs a configured
// Firebase project (its getInstance() fails without the default FirebaseApp), which this app does
// not have. Traces here measure and keep their attributes; nothing is sent anywhere.
package com.google.firebase.perf;

import androidx.annotation.NonNull;
import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance instance = new FirebasePerformance();

    private FirebasePerformance() {
    }

    @NonNull
    public static FirebasePerformance getInstance() {
        return instance;
    }

    @NonNull
    public Trace newTrace(@NonNull String traceName) {
        return new Trace(traceName);
    }
}
