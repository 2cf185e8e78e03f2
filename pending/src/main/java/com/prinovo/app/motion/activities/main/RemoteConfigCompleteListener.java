/*
 * Completion listener for a Play services Task: when the task finishes, whether it succeeded or
 * failed, it passes the task to MainActivity.onRemoteConfigFetched2 together with the activity and
 * the FirebaseRemoteConfig instance captured at construction.
 */
package com.prinovo.app.motion.activities.main;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemoteConfigCompleteListener implements OnCompleteListener {

    public final MainActivity activity;

    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig configSource;

    public RemoteConfigCompleteListener(MainActivity activity, com.google.firebase.remoteconfig.FirebaseRemoteConfig configSource) {
        this.activity = activity;
        this.configSource = configSource;
    }

    @Override
    public final void onComplete(Task task) {
        MainActivity.onRemoteConfigFetched2(activity, configSource, task);
    }
}
